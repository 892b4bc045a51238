// Stand-in for Minecraft's Mob: goals on the server, straight-line navigation; look and jump are kept.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
	protected final Goal.Selector f_21345_ = new Goal.Selector(), f_21346_ = new Goal.Selector();
	protected int f_21364_;
	final Navigation navigation = new Navigation();
	final LookControl look = new LookControl();
	final JumpControl jump = new JumpControl();
	LivingEntity target;
	boolean aggressive, noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (!level.m_5776_())
			m_8099_();
	}

	protected void m_8099_() {
	}

	@Override
	public void m_8107_() {
		if (noAi)
			return;
		f_21346_.tick();
		f_21345_.tick();
		navigation.tick();
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public boolean m_5912_() {
		return aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public Navigation m_21573_() {
		return navigation;
	}

	public LookControl m_21563_() {
		return look;
	}

	public JumpControl m_21569_() {
		return jump;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	/**
	 * Returns the data untouched; Minecraft's also sets handedness and a random follow-range
	 * bonus.
	 */
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
		return data;
	}

	public static AttributeSupplier.Builder m_21552_() {
		return new AttributeSupplier.Builder();
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	/**
	 * Empty here; Minecraft's sets a flag that keeps the mob from despawning.
	 */
	public void m_21530_() {
	}

	public class Navigation {
		Vec3 destination;
		double speed;

		/**
		 * Always reports success; Minecraft's returns false when no path is found.
		 */
		public boolean m_26519_(double x, double y, double z, double speed) {
			destination = new Vec3(x, y, z);
			this.speed = speed;
			return true;
		}

		public void m_26573_() {
			destination = null;
		}

		void tick() {
			if (destination == null)
				return;
			double dx = destination.f_82479_ - x, dz = destination.f_82481_ - z, distance = Math.hypot(dx, dz);
			double step = speed * attribute(Attributes.f_22279_);
			if (distance <= step) {
				setPos(destination.f_82479_, y, destination.f_82481_);
				destination = null;
			} else {
				setPos(x + dx / distance * step, y, z + dz / distance * step);
			}
		}
	}

	public class LookControl {
		Vec3 at;

		public void m_24946_(double x, double y, double z) {
			at = new Vec3(x, y, z);
		}

		public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
			at = entity.m_146892_();
		}
	}

	public class JumpControl {
		public boolean jumped;

		public void m_24901_() {
			jumped = true;
		}
	}
}
