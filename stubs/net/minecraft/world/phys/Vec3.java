// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public class Vec3 {
	public final double f_82479_, y, f_82481_;

	public Vec3(double x, double y, double z) {
		f_82479_ = x;
		this.y = y;
		f_82481_ = z;
	}

	public double m_82556_() {
		return f_82479_ * f_82479_ + y * y + f_82481_ * f_82481_;
	}

	/**
	 * A zero-length vector gives NaN here; Minecraft's gives the zero vector for lengths below
	 * 1.0E-4.
	 */
	public Vec3 m_82541_() {
		double length = Math.sqrt(m_82556_());
		return new Vec3(f_82479_ / length, y / length, f_82481_ / length);
	}

	public String toString() {
		return String.format("(%.2f, %.2f, %.2f)", f_82479_, y, f_82481_);
	}
}
