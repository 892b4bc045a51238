// Stand-in for Minecraft's NearestAttackableTargetGoal: keeps the nearest living target within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	final Mob mob;
	final Class<T> targetType;
	LivingEntity target;

	/**
	 * mustSee and mustReach are ignored here; Minecraft's goal uses them to require line of sight
	 * and a reachable target.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this.mob = mob;
		this.targetType = targetType;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	LivingEntity find() {
		return mob.m_9236_().entities.stream().filter(targetType::isInstance).map(targetType::cast).filter(e -> e != mob && inRange(e))
				.min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
	}

	boolean inRange(LivingEntity entity) {
		return entity.health > 0 && mob.m_20270_(entity) <= mob.attribute(Attributes.f_22277_);
	}

	@Override
	public boolean m_8036_() {
		return (target = find()) != null;
	}

	@Override
	public boolean m_8045_() {
		return mob.m_5448_() == target && inRange(target);
	}

	@Override
	public void m_8056_() {
		mob.setTarget(target);
	}

	@Override
	public void m_8041_() {
		if (mob.m_5448_() == target)
			mob.setTarget(null);
	}
}
