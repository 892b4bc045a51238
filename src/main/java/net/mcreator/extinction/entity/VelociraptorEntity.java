/*
 * Defines a GeckoLib-animated pathfinding mob that picks players, animals and monsters as targets,
 * persists a synced texture name, and breaks some blocks around itself while m_5912_ holds. Its
 * behaviour comes from stock goals plus four nested goals: a pounce at players, a hop over
 * obstacles, a hunt for visible glass while it has no target, and a daytime stand-off at long
 * range. The leap and hop goals share state with the renderer through the plain field
 * animationprocedure: a value other than "empty" makes the movement controller stop and the
 * procedure controller play that clip once before resetting it to "empty". A server-side call
 * sound plays when the mob is hurt and once each time a player becomes its target.
 */
package net.mcreator.extinction.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.extinction.init.ExtinctionModEntities;
import net.mcreator.extinction.procedures.VelociraptorOnInitialEntitySpawnProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class VelociraptorEntity extends PathfinderMob implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(VelociraptorEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Synced string read and written only through getSyncedAnimation and setAnimation; it is
	 * separate from the animationprocedure field, which the animation controllers read.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(VelociraptorEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Synced texture name, starting as "velociraptoralphamale" and stored in saved data under the
	 * "Texture" key.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(VelociraptorEntity.class,
			EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * swinging and lastSwing hold a seven-tick attack window for attackingPredicate, measured in
	 * level game time.
	 */
	private boolean swinging;
	/**
	 * Remembers that the call sound has already played for the current player target, so it plays
	 * once per pursuit rather than every tick.
	 */
	private boolean hasCalledRaptor = false;
	private long lastSwing;
	/**
	 * Name of a one-shot clip for the procedure controller; "Jump" is set by the leap and obstacle
	 * goals, and "empty" means none is pending.
	 */
	public String animationprocedure = "empty";

	/**
	 * The packet's contents are not read; the entity is built from the registered type like any
	 * other instance.
	 */
	public VelociraptorEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ExtinctionModEntities.VELOCIRAPTOR.get(), world);
	}

	public VelociraptorEntity(EntityType<VelociraptorEntity> type, Level world) {
		super(type, world);
		f_21364_ = 10;
		m_21557_(false);
		m_274367_(1.0F);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		// The superclass registers its own synced entries first, then the three keys of this class
		// get their starting values.
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "velociraptoralphamale");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * Returns 3.2 whatever the pose and size.
	 */
	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 3.2F;
	}

	/**
	 * Forge builds the spawn packet so clients construct the entity through the packet constructor
	 * above.
	 */
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// f_21345_ receives the action goals and f_21346_ the goals that choose a target: players
		// at 2, whoever hurt the mob at 8, animals at 9 and monsters at 10. The leap sits at 1,
		// ahead of melee at 4.
		this.f_21345_.m_25352_(1, new RaptorLeapGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21345_.m_25352_(3, new DaytimeWatchTargetGoal(this));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.8, false) {
			// Reach is the raptor's own m_20205_ squared plus the target's m_20205_, e.g. 1.2 and
			// 0.6 give 1.44 + 0.6 = 2.04.
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 100.0F));
		// Glass is searched for within a sphere of radius 70 around the mob.
		this.f_21345_.m_25352_(6, new BreakGlassGoal(this, 70));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.8));
		// With no classes given, the hurt-retaliation goal places no type restriction on its own
		// target.
		this.f_21346_.m_25352_(8, new HurtByTargetGoal(this).m_26044_());
		this.f_21346_.m_25352_(9, new NearestAttackableTargetGoal(this, Animal.class, false, false));
		this.f_21346_.m_25352_(10, new NearestAttackableTargetGoal(this, Monster.class, false, false));
		this.f_21345_.m_25352_(11, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(12, new OpenDoorGoal(this, false));
		this.f_21345_.m_25352_(13, new MoveBackToVillageGoal(this, 0.6, false));
		this.f_21345_.m_25352_(14, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(15, new FloatGoal(this));
		this.f_21345_.m_25352_(16, new RaptorObstacleJumpGoal(this));

	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// The call sound plays only when m_5776_ is false, at volume 1.5. The generic hurt sound
		// is still returned for normal handling.
		if (!this.m_9236_().m_5776_()) {
			this.m_9236_().m_5594_(null, this.m_20183_(),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("extinction", "raptor_calling")),
					SoundSource.HOSTILE, 1.5F, 1.0F);
		}
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage of type DamageTypes.f_268671_ is refused here, before the superclass sees it.
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The superclass result is computed first and returned unchanged; the spawn procedure runs
		// in between.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		VelociraptorOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Saves without the key keep the default texture.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Block breaking runs only when m_5776_ is false, and only on game times that are
		// multiples of 10, e.g. 0, 10, 20.
		this.m_6210_();
		if (!m_9236_().m_5776_()) {
			boolean canBreakBlocks = m_9236_().m_46467_() % 10 == 0;
			if (m_5912_() && canBreakBlocks) {
				int radius = 2;
				BlockPos centerPos = this.m_20183_();

				// The scan covers a 5 by 5 column from the mob's block up to four blocks above it,
				// 5 × 5 × 5 = 125 positions, skipping positions whose state reports m_60795_.
				for (int x = -radius; x <= radius; x++) {
					for (int y = 0; y <= 4; y++) {
						for (int z = -radius; z <= radius; z++) {
							BlockPos pos = centerPos.m_7918_(x, y, z);
							BlockState state = m_9236_().m_8055_(pos);

							if (state.m_60795_())
								continue;

							// Only three listed blocks, four block tags and one further block
							// qualify; a matching state is still spared when m_247087_ is true.
							boolean isDestructible = state.m_60713_(Blocks.f_50058_)
									|| state.m_60713_(Blocks.f_50185_) || state.m_60713_(Blocks.f_50183_)
									|| state.m_204336_(BlockTags.f_13039_) || state.m_204336_(BlockTags.f_13032_)
									|| state.m_204336_(BlockTags.f_13103_) || state.m_204336_(BlockTags.f_13036_)
									|| state.m_60713_(Blocks.f_50571_);

							if (isDestructible && !state.m_247087_()) {
								m_9236_().m_46961_(pos, false);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// A scale of 1 leaves the superclass dimensions unchanged.
		return super.m_6972_(pose).m_20388_(1f);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_21203_();
		if (!m_9236_().m_5776_()) {
			// The flag is cleared only when the target is not a player, so moving straight from
			// one player to another plays no new call, while losing the target and finding a
			// player again does.
			LivingEntity target = this.m_5448_();

			if (target instanceof Player && !this.hasCalledRaptor) {
				this.m_9236_().m_5594_(null, this.m_20183_(),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("extinction", "raptor_calling")),
						SoundSource.HOSTILE, 1.5F, 1.0F);
				this.hasCalledRaptor = true;
			} else if (!(target instanceof Player)) {
				this.hasCalledRaptor = false;
			}
		}
	}

	public static void init() {
		// Spawning needs the block below in tag f_184228_ and an m_45524_ reading above 8 at the
		// spawn position: 9 passes, 8 fails.
		SpawnPlacements.m_21754_(ExtinctionModEntities.VELOCIRAPTOR.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,

				(entityType, world, reason, pos, random) -> {
					BlockState groundState = world.m_8055_(pos.m_7495_());

					return groundState.m_204336_(BlockTags.f_184228_)

							&& world.m_45524_(pos, 0) > 8;
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the Mob.m_21552_ defaults and sets seven attributes; each m_22268_ returns
		// the builder, which is reassigned.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 35.0D);
		builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
		builder = builder.m_22268_(Attributes.f_22281_, 8.0D);
		builder = builder.m_22268_(Attributes.f_22277_, 80.0D);
		builder = builder.m_22268_(Attributes.f_22278_, 0.5D);
		builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// While a procedure clip is pending this controller returns STOP, leaving the model to the
		// procedure controller.
		if (animationprocedure.equals("empty")) {
			// && binds tighter than ||, so this branch covers standing still with limb swing
			// inside (-0.15, 0.15), or any state where m_5912_ or m_20142_ holds. Inside, Crouch
			// wins over Run, and m_5912_ without movement falls through to Idle.
			if (!(event.isMoving()) && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f
					|| this.m_5912_() || this.m_20142_()) {
				if (this.m_6144_()) {
					return event.setAndContinue(RawAnimation.begin().thenLoop("Crouch"));
				}
				if (this.m_20142_()) {
					return event.setAndContinue(RawAnimation.begin().thenLoop("Run"));
				}
				if (this.m_5912_() && event.isMoving()) {
					return event.setAndContinue(RawAnimation.begin().thenLoop("Run"));
				}
				return event.setAndContinue(RawAnimation.begin().thenLoop("Idle"));
			}
			// Reached only when moving with neither m_5912_ nor m_20142_, e.g. strolling with limb
			// swing 0.5.
			return event.setAndContinue(RawAnimation.begin().thenLoop("Walk"));
		}
		return PlayState.STOP;
	}

	private PlayState attackingPredicate(AnimationState event) {
		// A positive m_21324_ opens a swing window stamped with the game time. With a stamp of 100
		// the window lasts through tick 106 and closes at 107, since 100 + 7 <= 107.
		if (this.m_21324_(event.getPartialTick()) > 0f && !this.swinging) {
			this.swinging = true;
			this.lastSwing = this.m_9236_().m_46467_();
		}
		if (this.swinging && this.lastSwing + 7L <= this.m_9236_().m_46467_()) {
			this.swinging = false;
		}
		// "Attack" plays only once the controller has stopped, so a running attack clip is not
		// restarted mid-swing.
		if (this.swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().forceAnimationReset();
			return event.setAndContinue(RawAnimation.begin().thenPlay("Attack"));
		}
		return PlayState.CONTINUE;
	}

	/**
	 * Last animationprocedure value this controller saw; comparing against it detects a newly
	 * requested clip.
	 */
	private String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// A new procedure animation was requested
		boolean animationChanged = !animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty");
		// If anim play once, and then stopped
		boolean animationStopped = !animationprocedure.equals("empty")
				&& event.getController().getAnimationState() == AnimationController.State.STOPPED;

		if (animationStopped || animationChanged) {
			// Only a new name forces a reset, so a changed request restarts from its first frame
			// even if another clip is mid-play.
			if (!animationprocedure.equals(prevAnim)) {
				event.getController().forceAnimationReset();
			}
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			// If the controller still reports STOPPED after the clip is set, the request is
			// cleared and the controller reset. Trace: the leap sets "Jump" while prevAnim is
			// "empty", so it plays and prevAnim becomes "Jump". Once the clip has finished, this
			// branch clears the request; prevAnim becomes "empty" below, and the next call returns
			// STOP.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	protected void m_6153_() {
		// f_20919_ rises once per call, and the equality test makes removal with KILLED and the
		// m_21226_ call happen exactly once, on the twentieth call.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Each controller has a 4-tick transition; movement, attack swing and procedure clips run
		// on separate controllers so they can overlap.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "attacking", 4, this::attackingPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Walks to the nearest glass block in line of sight and breaks it, but only while the raptor
	 * has no target. Search and breaking stop as soon as a target appears.
	 */
	private static class BreakGlassGoal extends Goal {
		private final VelociraptorEntity raptor;
		private final int searchRadius;
		private BlockPos targetBlock;
		private int searchCooldown;

		public BreakGlassGoal(VelociraptorEntity raptor, int searchRadius) {
			this.raptor = raptor;
			this.searchRadius = searchRadius;

			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (raptor.m_5448_() != null) {
				return false;
			}

			// After a scan the next 10 calls return false, so a scan happens on every eleventh
			// call at most.
			if (searchCooldown > 0) {
				searchCooldown--;
				return false;
			}

			searchCooldown = 10;
			targetBlock = findVisibleGlass();

			return targetBlock != null;
		}

		@Override
		public boolean m_8045_() {
			if (raptor.m_5448_() != null) {
				return false;
			}

			if (targetBlock == null) {
				return false;
			}

			Block block = raptor.m_9236_().m_8055_(targetBlock).m_60734_();
			if (!isGlass(block)) {
				return false;
			}

			// Continues only while the m_20275_ value stays above 3.0; m_8037_ already breaks the
			// block at 9.0 or less, e.g. at 5.0.
			return raptor.m_20275_(targetBlock.m_123341_() + 0.5, targetBlock.m_123342_() + 0.5,
					targetBlock.m_123343_() + 0.5) > 3.0;
		}

		@Override
		public void m_8056_() {
			if (targetBlock != null) {
				moveToGlass();
			}
		}

		@Override
		public void m_8037_() {
			if (targetBlock == null) {
				return;
			}

			// Navigation stops as soon as a target exists, leaving movement to the attack goals.
			if (raptor.m_5448_() != null) {
				raptor.m_21573_().m_26573_();
				return;
			}

			Block block = raptor.m_9236_().m_8055_(targetBlock).m_60734_();
			if (!isGlass(block)) {
				targetBlock = null;
				raptor.m_21573_().m_26573_();
				return;
			}

			double distance = raptor.m_20275_(targetBlock.m_123341_() + 0.5, targetBlock.m_123342_() + 0.5,
					targetBlock.m_123343_() + 0.5);

			// Breaking happens only when m_5776_ is false, passing true and the raptor to
			// m_46953_. The target is cleared either way so the goal ends.
			if (distance <= 9.0) {
				if (!raptor.m_9236_().m_5776_()) {
					raptor.m_9236_().m_46953_(targetBlock, true, raptor);
				}

				targetBlock = null;
				raptor.m_21573_().m_26573_();
				return;
			}
			raptor.m_21563_().m_24946_(targetBlock.m_123341_() + 0.5, targetBlock.m_123342_() + 0.5,
					targetBlock.m_123343_() + 0.5);

			// Re-pathing only on tick counts divisible by 10 keeps the route fresh without asking
			// for a path every tick.
			if (raptor.f_19797_ % 10 == 0) {
				moveToGlass();
			}
		}

		@Override
		public void m_8041_() {
			targetBlock = null;
			raptor.m_21573_().m_26573_();
		}

		private void moveToGlass() {
			if (targetBlock == null) {
				return;
			}

			// The x and z aim at the block centre, but y stays at the block's base; the speed
			// factor is 1.2.
			raptor.m_21573_().m_26519_(targetBlock.m_123341_() + 0.5, targetBlock.m_123342_(),
					targetBlock.m_123343_() + 0.5, 1.2);
		}

		private BlockPos findVisibleGlass() {
			BlockPos origin = raptor.m_20183_();
			BlockPos closest = null;
			double closestDistance = Double.MAX_VALUE;
			int radius = this.searchRadius;

			// The loop visits 141³ offsets for radius 70 and keeps only those inside the sphere,
			// tested on integer offsets before any block lookup.
			for (int x = -radius; x <= radius; x++) {
				for (int y = -radius; y <= radius; y++) {
					for (int z = -radius; z <= radius; z++) {
						double distanceSquared = x * x + y * y + z * z;
						if (distanceSquared > radius * radius) {
							continue;
						}

						BlockPos pos = origin.m_7918_(x, y, z);
						Block block = raptor.m_9236_().m_8055_(pos).m_60734_();
						if (!isGlass(block)) {
							continue;
						}

						double distance = raptor.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
								pos.m_123343_() + 0.5);
						// The cheap nearer-than-best test runs before the ray cast, so only
						// candidates that could improve the result pay for a ray.
						if (distance >= closestDistance) {
							continue;
						}

						Vec3 start = raptor.m_146892_();
						Vec3 end = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
						ClipContext context = new ClipContext(start, end, ClipContext.Block.VISUAL,
								ClipContext.Fluid.NONE, raptor);
						BlockHitResult result = raptor.m_9236_().m_45547_(context);

						// A candidate counts only if the VISUAL ray from m_146892_ to its centre
						// first hits that very position, meaning no other block hides it.
						if (result.m_82425_().equals(pos)) {
							closest = pos;
							closestDistance = distance;
						}
					}
				}
			}

			return closest;
		}

		private static boolean isGlass(Block block) {
			// Accepts two specific blocks, any StainedGlassBlock, or any block whose m_7705_ text
			// contains "stained_glass_pane".
			if (block == Blocks.f_50058_) {
				return true;
			}

			if (block instanceof StainedGlassBlock) {
				return true;
			}

			if (block == Blocks.f_50185_) {
				return true;
			}

			return block.m_7705_().contains("stained_glass_pane");
		}
	}

	/**
	 * A pounce at a player target; nextLeapTime keeps leaps at least 50 game ticks apart.
	 */
	private static class RaptorLeapGoal extends Goal {
		private final VelociraptorEntity raptor;
		private long nextLeapTime = 0L;

		public RaptorLeapGoal(VelociraptorEntity raptor) {
			this.raptor = raptor;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (raptor.m_9236_().m_46467_() < nextLeapTime) {
				return false;
			}
			if (!raptor.m_20096_()) {
				return false;
			}
			LivingEntity target = raptor.m_5448_();
			if (!(target instanceof Player)) {
				return false;
			}
			double distance = raptor.m_20270_(target);
			// Both ends are inclusive: distances of 3.0 and 8.0 are allowed, 2.9 and 8.1 are not.
			if (distance < 3.0 || distance > 8.0) {
				return false;
			}
			return raptor.m_142582_(target);
		}

		@Override
		public boolean m_8045_() {
			// Answering false ends the goal right after m_8056_, so each leap is a single velocity
			// impulse.
			return false;
		}

		@Override
		public void m_8056_() {
			LivingEntity target = raptor.m_5448_();
			if (!(target instanceof Player)) {
				return;
			}
			Vec3 direction = new Vec3(target.m_20185_() - raptor.m_20185_(), 0.0D,
					target.m_20189_() - raptor.m_20189_());
			// A near-zero horizontal offset is skipped rather than normalised, and no cooldown is
			// set in that case.
			if (direction.m_82556_() < 0.01) {
				return;
			}
			direction = direction.m_82541_();
			double horizontalPower = 1.5;
			double verticalPower = 2.0;
			// Trace: a target 4 east and 3 north gives (4, 0, -3), length 5, normalised to (0.8,
			// 0, -0.6), so velocity is (1.2, 2.0, -0.9).
			raptor.m_20334_(direction.f_82479_ * horizontalPower, verticalPower, direction.f_82481_ * horizontalPower);
			raptor.animationprocedure = "Jump";
			raptor.m_21569_().m_24901_();
			nextLeapTime = raptor.m_9236_().m_46467_() + 50;
		}
	}

	/**
	 * Hops over a one- or two-block obstacle in the direction of any target, with a 20-call
	 * cooldown counted down in m_8036_.
	 */
	private static class RaptorObstacleJumpGoal extends Goal {
		private final VelociraptorEntity raptor;
		private int cooldown = 0;

		public RaptorObstacleJumpGoal(VelociraptorEntity raptor) {
			this.raptor = raptor;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			if (cooldown > 0) {
				cooldown--;
				return false;
			}
			if (!raptor.m_20096_()) {
				return false;
			}
			LivingEntity target = raptor.m_5448_();
			if (target == null) {
				return false;
			}
			Vec3 direction = new Vec3(target.m_20185_() - raptor.m_20185_(), 0.0F,
					target.m_20189_() - raptor.m_20189_());
			if (direction.m_82556_() < 0.01D) {
				return false;
			}
			direction = direction.m_82541_();
			// Rounding picks the adjacent block: direction (0.8, -0.6) gives offset (1, -1), and
			// (0.4, 0.9) gives (0, 1).
			BlockPos front = raptor.m_20183_().m_7918_((int) Math.round(direction.f_82479_), 0,
					(int) Math.round(direction.f_82481_));
			boolean obstacleOne = !raptor.m_9236_().m_8055_(front).m_60812_(raptor.m_9236_(), front).m_83281_();
			BlockPos frontAbove = front.m_7494_();
			boolean obstacleTwo = !raptor.m_9236_().m_8055_(frontAbove).m_60812_(raptor.m_9236_(), frontAbove)
					.m_83281_();
			BlockPos landing = frontAbove.m_7494_();
			boolean landingFree = raptor.m_9236_().m_8055_(landing).m_60812_(raptor.m_9236_(), landing).m_83281_();
			// An obstacle is a position whose collision shape fails m_83281_ at foot or head
			// height; the block two above the front must pass it for the hop to start.
			return (obstacleOne || obstacleTwo) && landingFree;
		}

		@Override
		public boolean m_8045_() {
			return false;
		}

		@Override
		public void m_8056_() {
			LivingEntity target = raptor.m_5448_();
			if (target == null)
				return;
			Vec3 direction = new Vec3(target.m_20185_() - raptor.m_20185_(), 0.0, target.m_20189_() - raptor.m_20189_());
			if (direction.m_82556_() > 0.01) {
				direction = direction.m_82541_();
				double horizontalPower = 0.8;
				double verticalPower = 0.65;
				raptor.m_20334_(direction.f_82479_ * horizontalPower, verticalPower,
						direction.f_82481_ * horizontalPower);
				raptor.animationprocedure = "Jump";
				raptor.m_21569_().m_24901_();
			}
			// The cooldown is set even when no hop was applied because the offset was too small.
			cooldown = 20;
		}
	}

	/**
	 * By day, a player target that is visible with an m_20280_ value above 225 (15 squared) makes
	 * the raptor stand still and stare instead of closing in. Registered at priority 3, ahead of
	 * melee at 4.
	 */
	private static class DaytimeWatchTargetGoal extends Goal {
		private final VelociraptorEntity raptor;
		private LivingEntity target;

		public DaytimeWatchTargetGoal(VelociraptorEntity raptor) {
			this.raptor = raptor;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (!raptor.m_9236_().m_46461_())
				return false;
			LivingEntity currentTarget = raptor.m_5448_();
			if (!(currentTarget instanceof Player))
				return false;
			if (!raptor.m_142582_(currentTarget))
				return false;
			if (raptor.m_20280_(currentTarget) <= 225.0D)
				return false;
			this.target = currentTarget;
			return true;
		}

		@Override
		public boolean m_8045_() {
			if (!raptor.m_9236_().m_46461_())
				return false;
			if (target == null)
				return false;
			// Stops if the mob has switched targets, since this goal keeps its own copy of the
			// target.
			if (raptor.m_5448_() != target)
				return false;
			if (!raptor.m_142582_(target))
				return false;
			return raptor.m_20280_(target) > 225.0D;
		}

		@Override
		public void m_8056_() {
			raptor.m_21573_().m_26573_();
		}

		@Override
		public void m_8037_() {
			if (target == null)
				return;
			// Navigation is stopped again every tick so no other path can move the mob while it
			// watches.
			raptor.m_21563_().m_24960_(target, 30.0F, 30.0F);
			raptor.m_21573_().m_26573_();
		}

		@Override
		public void m_8041_() {
			this.target = null;
			raptor.m_21573_().m_26573_();
		}
	}

}
