// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos m_7918_(int x, int y, int z) {
		return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z);
	}

	public BlockPos m_7494_() {
		return m_7918_(0, 1, 0);
	}

	public BlockPos m_7495_() {
		return m_7918_(0, -1, 0);
	}

	/**
	 * Prints bare x,y,z; Minecraft's prints a labelled BlockPos{x=.., y=.., z=..} form.
	 */
	public String toString() {
		return m_123341_ + "," + m_123342_ + "," + m_123343_;
	}
}
