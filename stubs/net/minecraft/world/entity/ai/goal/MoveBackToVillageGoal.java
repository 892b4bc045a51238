// Stand-in for Minecraft's MoveBackToVillageGoal: never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MoveBackToVillageGoal extends Goal {
	/**
	 * Never starts here; Minecraft's walks the mob back toward a village when it is outside one.
	 */
	public MoveBackToVillageGoal(PathfinderMob mob, double speed, boolean checkNoActionTime) {
	}
}
