// Stand-in for Minecraft's MeleeAttackGoal: tries to start once in 20 ticks, then chases and hits.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob f_25540_;
	final double speed;
	long lastCanUse;
	int cooldown;

	public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) {
		f_25540_ = mob;
		this.speed = speed;
		m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		long time = f_25540_.m_9236_().m_46467_();
		if (time - lastCanUse < 20)
			return false;
		lastCanUse = time;
		// Minecraft's version also needs a path to the target or the target within reach, but this
		// one only asks m_8045_, so any live target starts the goal.
		return m_8045_();
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_25540_.m_5448_();
		return target != null && target.health > 0;
	}

	@Override
	public void m_8056_() {
		f_25540_.setAggressive(true);
		cooldown = 0;
	}

	@Override
	public void m_8041_() {
		f_25540_.setAggressive(false);
		f_25540_.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = f_25540_.m_5448_();
		f_25540_.m_21563_().m_24960_(target, 30, 30);
		f_25540_.m_21573_().m_26519_(target.x, target.y, target.z, speed);
		if (--cooldown <= 0 && f_25540_.m_20280_(target) <= m_6639_(target)) {
			cooldown = 20;
			f_25540_.swing();
			target.m_6469_(new DamageSource("mob_attack", f_25540_), (float) f_25540_.attribute(Attributes.f_22281_));
		}
	}

	protected double m_6639_(LivingEntity target) {
		return f_25540_.m_20205_() * 2 * f_25540_.m_20205_() * 2 + target.m_20205_();
	}
}
