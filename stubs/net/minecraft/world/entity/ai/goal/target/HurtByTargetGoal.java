// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt its mob; it alerts no others.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignoreDamageFrom) {
		super(mob, LivingEntity.class, false, false);
	}

	/**
	 * Returns this and stores nothing; in Minecraft this call makes nearby mobs target the
	 * attacker too.
	 */
	public HurtByTargetGoal m_26044_(Class<?>... alertOthers) {
		return this;
	}

	@Override
	LivingEntity find() {
		LivingEntity attacker = mob.hurtBy;
		return attacker != null && attacker != mob.m_5448_() && inRange(attacker) ? attacker : null;
	}
}
