// Stand-in for Minecraft's Entity: position, motion that is only kept (no physics), synched data, tick.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	public final EntityType<?> type;
	final Level level;
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	public int f_19797_;
	public double x, y, z, xo, zo;
	public float headPitch, headYaw;
	public Vec3 motion = new Vec3(0, 0, 0);
	public boolean sprinting, sneaking;
	public RemovalReason removed;
	EntityDimensions dimensions;
	float eyeHeight;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		m_8097_();
		m_6210_();
	}

	/**
	 * Sets only the coordinates; Minecraft's setPos also moves the bounding box.
	 */
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void tick() {
		xo = x;
		zo = z;
		f_19797_++;
		m_6075_();
	}

	protected void m_8097_() {
	}

	public void m_6075_() {
	}

	public Level m_9236_() {
		return level;
	}

	public BlockPos m_20183_() {
		return BlockPos.containing(x, y, z);
	}

	public double m_20185_() {
		return x;
	}

	public double m_20189_() {
		return z;
	}

	public void m_20334_(double x, double y, double z) {
		motion = new Vec3(x, y, z);
	}

	/**
	 * Looks up the block below on every call; Minecraft's version returns a flag that movement
	 * keeps up to date.
	 */
	public boolean m_20096_() {
		BlockPos below = m_20183_().m_7495_();
		return !level.m_8055_(below).m_60812_(level, below).m_83281_();
	}

	public float m_20205_() {
		return dimensions.width();
	}

	public float m_20270_(Entity entity) {
		return (float) Math.sqrt(m_20280_(entity));
	}

	public double m_20280_(Entity entity) {
		return m_20275_(entity.x, entity.y, entity.z);
	}

	public double m_20275_(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public Vec3 m_146892_() {
		return new Vec3(x, y + eyeHeight, z);
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public boolean m_6144_() {
		return sneaking;
	}

	public void m_142687_(RemovalReason reason) {
		removed = reason;
	}

	public void m_6210_() {
		dimensions = m_6972_(Pose.STANDING);
		eyeHeight = m_6431_(Pose.STANDING, dimensions);
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type.dimensions;
	}

	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return dimensions.height() * 0.85F;
	}

	public void m_7380_(CompoundTag tag) {
	}

	public void m_7378_(CompoundTag tag) {
	}

	/**
	 * Empty here; in Minecraft this stores the given height on the entity.
	 */
	public void m_274367_(float height) {
	}

	public enum RemovalReason {
		KILLED
	}
}
