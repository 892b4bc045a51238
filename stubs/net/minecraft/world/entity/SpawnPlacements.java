// Stand-in for Minecraft's SpawnPlacements: spawn rules by entity type.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
	public static final Map<EntityType<?>, SpawnPredicate<?>> RULES = new HashMap<>();

	public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> rule) {
		// Ignores placement and heightmap and overwrites repeats; Minecraft's throws on a second
		// registration.
		RULES.put(type, rule);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean check(EntityType<T> type, ServerLevelAccessor level, BlockPos pos) {
		SpawnPredicate<T> rule = (SpawnPredicate<T>) RULES.get(type);
		return rule != null && rule.test(type, level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_());
	}

	public enum Type {
		ON_GROUND
	}

	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
	}
}
