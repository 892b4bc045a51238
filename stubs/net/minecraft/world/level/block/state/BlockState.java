// Stand-in for Minecraft's BlockState: a block without properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public record BlockState(Block m_60734_) {
	/**
	 * Only Blocks.AIR counts here; Minecraft's check also accepts cave air and void air.
	 */
	public boolean m_60795_() {
		return m_60734_ == Blocks.AIR;
	}

	public boolean m_60713_(Block block) {
		return m_60734_ == block;
	}

	public boolean m_204336_(String tag) {
		return m_60734_.tags.contains(tag);
	}

	public boolean m_247087_() {
		return !m_60734_.solid;
	}

	public Shape m_60812_(Level level, BlockPos pos) {
		return new Shape(!m_60734_.solid);
	}

	public record Shape(boolean m_83281_) {
	}
}
