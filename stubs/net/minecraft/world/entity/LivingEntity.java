// Stand-in for Minecraft's LivingEntity: health from its type's attributes, hurt, swing, dying.
package net.minecraft.world.entity;

import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public final AttributeSupplier attributes;
	public float health;
	public LivingEntity hurtBy;
	public int f_20919_;
	int swingLeft;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		if (type.attributes == null)
			throw new IllegalStateException("no attributes registered for " + type.name);
		attributes = type.attributes;
		health = (float) attribute(Attributes.f_22276_);
	}

	public double attribute(String name) {
		return attributes.values().getOrDefault(name, 0.0);
	}

	@Override
	public void tick() {
		super.tick();
		if (health > 0)
			m_8107_();
		else
			m_6153_();
	}

	public void m_8107_() {
	}

	protected void m_6153_() {
		if (++f_20919_ == 20)
			m_142687_(RemovalReason.KILLED);
	}

	protected void m_21226_() {
		m_9236_().experience += this instanceof Mob mob ? mob.f_21364_ : 0;
	}

	public void swing() {
		swingLeft = 6;
	}

	protected void m_21203_() {
		if (swingLeft > 0)
			swingLeft--;
	}

	public float m_21324_(float partialTick) {
		return swingLeft > 0 ? (6 - swingLeft + partialTick) / 6 : 0;
	}

	/**
	 * No invulnerability window or armour here; Minecraft's skips hits that come just after one
	 * and lowers damage by armour.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (health <= 0)
			return false;
		health = Math.max(0, health - amount);
		if (source.attacker() instanceof LivingEntity attacker)
			hurtBy = attacker;
		playSound(m_7975_(source));
		if (health <= 0)
			playSound(m_5592_());
		return true;
	}

	void playSound(SoundEvent sound) {
		if (sound != null)
			m_9236_().m_5594_(null, m_20183_(), sound, SoundSource.HOSTILE, 1, 1);
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	/**
	 * Minecraft's also returns false beyond 128 blocks; this checks only the ray.
	 */
	public boolean m_142582_(Entity entity) {
		return m_9236_().firstHit(m_146892_(), entity.m_146892_()) == null;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}
}
