// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public abstract class Goal {
	EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
	int priority;
	boolean running;

	public void m_7021_(EnumSet<Flag> flags) {
		this.flags = flags;
	}

	/**
	 * Returns false here, so a goal that does not override it never starts; in Minecraft this
	 * method is abstract.
	 */
	public boolean m_8036_() {
		return false;
	}

	public boolean m_8045_() {
		return m_8036_();
	}

	public void m_8056_() {
	}

	public void m_8037_() {
	}

	public void m_8041_() {
	}

	boolean blocks(Goal other) {
		return running && !Collections.disjoint(flags, other.flags);
	}

	public enum Flag {
		MOVE, LOOK, TARGET
	}

	public static class Selector {
		final List<Goal> goals = new ArrayList<>();

		public void m_25352_(int priority, Goal goal) {
			goal.priority = priority;
			goals.add(goal);
			goals.sort(Comparator.comparingInt(g -> g.priority));
		}

		public void tick() {
			for (Goal goal : goals)
				if (goal.running && !goal.m_8045_())
					stop(goal);
			for (Goal goal : goals) {
				if (!goal.running && goals.stream().noneMatch(g -> g.blocks(goal) && g.priority <= goal.priority) && goal.m_8036_()) {
					goals.stream().filter(g -> g.blocks(goal)).forEach(Selector::stop);
					goal.running = true;
					goal.m_8056_();
				}
			}
			for (Goal goal : goals)
				if (goal.running)
					goal.m_8037_();
		}

		static void stop(Goal goal) {
			goal.running = false;
			goal.m_8041_();
		}
	}
}
