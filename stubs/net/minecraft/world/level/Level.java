// Stand-in for Minecraft's Level: blocks in a map, entities, a clock, a log of sounds and broken blocks.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level implements ServerLevelAccessor {
	static final BlockState AIR = new BlockState(Blocks.AIR);
	public final boolean client;
	public boolean day = true;
	public int brightness = 15, experience;
	public long time;
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<String> log = new ArrayList<>();

	public Level(boolean client) {
		this.client = client;
	}

	public static Level flat(boolean client, int radius) {
		Level level = new Level(client);
		for (int x = -radius; x <= radius; x++)
			for (int z = -radius; z <= radius; z++)
				level.setBlock(new BlockPos(x, 0, z), Blocks.GRASS_BLOCK);
		return level;
	}

	public void setBlock(BlockPos pos, Block block) {
		blocks.put(pos, new BlockState(block));
	}

	public <T extends Entity> T addFreshEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	public void tick() {
		time++;
		for (Entity entity : List.copyOf(entities))
			if (entity.removed == null)
				entity.tick();
		entities.removeIf(entity -> entity.removed != null);
	}

	public boolean m_5776_() {
		return client;
	}

	public long m_46467_() {
		return time;
	}

	public boolean m_46461_() {
		return day;
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, AIR);
	}

	/**
	 * Always gives the brightness field, whatever pos and skyDarken are; Minecraft computes it
	 * from the light at that position.
	 */
	public int m_45524_(BlockPos pos, int skyDarken) {
		return brightness;
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		log.add(sound.location() + " at " + pos);
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		return m_46953_(pos, drop, null);
	}

	/**
	 * drop and breaker are ignored and nothing drops; only a log line is written, while
	 * Minecraft's drops items when drop is true.
	 */
	public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
		BlockState state = blocks.remove(pos);
		if (state != null)
			log.add("broke " + state.m_60734_().m_7705_() + " at " + pos);
		return state != null;
	}

	/**
	 * The block and fluid modes are ignored: any non-air block stops the ray, sampled about 20
	 * times per block.
	 */
	public BlockHitResult m_45547_(ClipContext context) {
		BlockPos hit = firstHit(context.from(), context.to());
		return new BlockHitResult(hit != null ? hit : BlockPos.containing(context.to().f_82479_, context.to().y, context.to().f_82481_));
	}

	public BlockPos firstHit(Vec3 from, Vec3 to) {
		double dx = to.f_82479_ - from.f_82479_, dy = to.y - from.y, dz = to.f_82481_ - from.f_82481_;
		int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 20) + 1;
		for (int i = 0; i <= steps; i++) {
			double t = (double) i / steps;
			BlockPos pos = BlockPos.containing(from.f_82479_ + dx * t, from.y + dy * t, from.f_82481_ + dz * t);
			if (!m_8055_(pos).m_60795_())
				return pos;
		}
		return null;
	}
}
