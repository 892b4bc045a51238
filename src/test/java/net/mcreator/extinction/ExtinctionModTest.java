/*
 * Loads the mod once through ModLoader, then drives a flat Level tick by tick to check the
 * velociraptor: registration, egg and spawn rule, saving, damage and death, the client copy,
 * targeting, leaping, block breaking, GeckoLib animation and the sound files. Each test instance
 * owns one Level that raptor and player fill and tick advances; calls counts call-sound lines in
 * its log, and render draws the raptor once so that playing can then read a controller's
 * animation.
 */
package net.mcreator.extinction;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import com.google.gson.*;

import org.junit.jupiter.api.*;

import net.mcreator.extinction.client.renderer.VelociraptorRenderer;
import net.mcreator.extinction.entity.VelociraptorEntity;
import net.mcreator.extinction.init.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ExtinctionModTest {
	static final String MALE = "velociraptoralphamale", FEMALE = "velociraptoralphafemale", CALL = "extinction:raptor_calling";
	static final DamageSource GENERIC = new DamageSource("generic", null);
	/**
	 * JUnit Jupiter makes a new instance for each test, so every test starts from its own level;
	 * firstTickToward builds an instance to get a separate level too.
	 */
	final Level level = Level.flat(false, 16);

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	VelociraptorEntity raptor() {
		return (VelociraptorEntity) ((ForgeSpawnEggItem) ExtinctionModItems.VELOCIRAPTOR_SPAWN_EGG.get()).useOn(level, new BlockPos(0, 0, 0));
	}

	Player player(double x, double z) {
		Player player = level.addFreshEntity(new Player(level));
		player.setPos(x, 1, z);
		return player;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	static long calls(Level level) {
		return level.log.stream().filter(line -> line.startsWith(CALL)).count();
	}

	/**
	 * Makes a new renderer from the type's provider on each call and draws at partial tick 0; the
	 * animation tests call it before every playing check.
	 */
	@SuppressWarnings("unchecked")
	static GeoEntityRenderer<VelociraptorEntity> render(VelociraptorEntity raptor) {
		GeoEntityRenderer<VelociraptorEntity> renderer = (GeoEntityRenderer<VelociraptorEntity>) raptor.type.renderer.create(new EntityRendererProvider.Context());
		renderer.render(raptor, 0);
		return renderer;
	}

	static String playing(VelociraptorEntity raptor, String controller) {
		RawAnimation animation = raptor.getAnimatableInstanceCache().controllers().get(controller).animation;
		return animation == null ? null : animation.name();
	}

	@Test
	void loaderRegistersTheVelociraptor() {
		// f_22276_ is the attribute LivingEntity reads as starting health, which is why 5 generic
		// damage leaves 30 in later tests.
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("extinction:velociraptor"));
		assertEquals(MobCategory.CREATURE, type.category);
		assertEquals(new EntityDimensions(0.8F, 1.7F), type.dimensions);
		assertInstanceOf(ForgeSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("extinction:velociraptor_spawn_egg")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(CALL)));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("extinction:raptor_roar")));
		assertEquals(35, type.attributes.values().get(Attributes.f_22276_));
		assertEquals(8, type.attributes.values().get(Attributes.f_22281_));
		assertEquals(80, type.attributes.values().get(Attributes.f_22277_));
		assertTrue(SpawnPlacements.RULES.containsKey(type));
		assertInstanceOf(VelociraptorRenderer.class, type.renderer.create(new EntityRendererProvider.Context()));
	}

	@Test
	void spawnEggSetsATextureAndTheSpawnRuleNeedsLitGrass() {
		Set<String> textures = new HashSet<>();
		for (int i = 0; i < 100; i++)
			textures.add(raptor().getTexture());
		assertEquals(Set.of(MALE, FEMALE), textures);
		EntityType<?> type = ExtinctionModEntities.VELOCIRAPTOR.get();
		BlockPos pos = new BlockPos(3, 1, 3);
		level.brightness = 9;
		assertTrue(SpawnPlacements.check(type, level, pos));
		level.brightness = 8;
		assertFalse(SpawnPlacements.check(type, level, pos));
		level.brightness = 9;
		level.setBlock(pos.m_7495_(), Blocks.STONE);
		assertFalse(SpawnPlacements.check(type, level, pos));
	}

	@Test
	void textureSurvivesSaveAndLoad() {
		VelociraptorEntity raptor = raptor();
		raptor.setTexture(FEMALE);
		CompoundTag tag = new CompoundTag();
		raptor.m_7380_(tag);
		VelociraptorEntity loaded = ExtinctionModEntities.VELOCIRAPTOR.get().create(level);
		loaded.m_7378_(tag);
		assertEquals(FEMALE, loaded.getTexture());
		VelociraptorEntity untagged = ExtinctionModEntities.VELOCIRAPTOR.get().create(level);
		untagged.m_7378_(new CompoundTag());
		assertEquals(MALE, untagged.getTexture());
	}

	@Test
	void fallDamageIsRefusedOtherDamageCallsAndDeathDropsExperience() {
		VelociraptorEntity raptor = raptor();
		assertFalse(raptor.m_6469_(new DamageSource(DamageTypes.f_268671_, null), 10));
		assertTrue(raptor.m_6469_(GENERIC, 5));
		assertEquals(30, raptor.health);
		assertEquals(1, calls(level));
		raptor.m_6469_(GENERIC, 100);
		tick(19);
		assertTrue(level.entities.contains(raptor));
		level.tick();
		assertFalse(level.entities.contains(raptor));
		assertEquals(10, level.experience);
	}

	@Test
	void spawnPacketMakesTheClientVelociraptorWhichDoesNotCall() {
		Level client = Level.flat(true, 2);
		VelociraptorEntity copy = (VelociraptorEntity) ((PlayMessages.SpawnEntity) raptor().m_5654_()).spawn(client);
		assertSame(ExtinctionModEntities.VELOCIRAPTOR.get(), copy.type);
		assertTrue(client.entities.contains(copy));
		copy.m_6469_(GENERIC, 5);
		assertEquals(30, copy.health);
		assertEquals(0, calls(client));
	}

	@Test
	void targetsPlayersCallingOnceThenWhoeverHurtsIt() {
		VelociraptorEntity raptor = raptor();
		Player player = player(20.5, 0.5);
		tick(5);
		assertSame(player, raptor.m_5448_());
		assertEquals(1, calls(level));
		player.m_6469_(GENERIC, 100);
		VelociraptorEntity attacker = raptor();
		raptor.m_6469_(new DamageSource("mob_attack", attacker), 1);
		level.tick();
		assertSame(attacker, raptor.m_5448_());
	}

	@Test
	void leapsAtPlayersThreeToEightBlocksAwayAndJumpsObstacles() {
		VelociraptorEntity raptor = raptor();
		player(5.5, 0.5);
		level.tick();
		// f_82479_ is the x component, as Mob's Navigation reads it; a player 5 blocks away draws
		// a leap on the very first tick.
		assertEquals(1.5, raptor.motion.f_82479_, 1e-9);
		assertEquals(2.0, raptor.motion.y, 1e-9);
		assertEquals("Jump", raptor.animationprocedure);
		assertTrue(raptor.m_21569_().jumped);
		raptor.m_20334_(0, 0, 0);
		// Motion is zeroed and the raptor reset to its start every tick so the distance stays 5. y
		// stays 0 through tick 50, and the next leap comes on tick 51, 50 ticks after the first.
		for (int i = 0; i < 50; i++) {
			assertEquals(0, raptor.motion.y);
			raptor.setPos(0.5, 1, 0.5);
			level.tick();
		}
		assertEquals(2.0, raptor.motion.y, 1e-9);
		// Each case runs in a fresh world: 2 blocks away gives no leap, and at 10 blocks the
		// stones beside the raptor change the motion.
		assertEquals(0, firstTickToward(2.5).motion.y);
		assertEquals(0.8, firstTickToward(10.5, new BlockPos(1, 1, 0)).motion.f_82479_, 1e-9);
		assertEquals(0.65, firstTickToward(10.5, new BlockPos(1, 2, 0)).motion.y, 1e-9);
		assertEquals(0, firstTickToward(10.5, new BlockPos(1, 1, 0), new BlockPos(1, 3, 0)).motion.y);
	}

	/**
	 * A throwaway instance supplies its own level, so these stones and entities stay out of the
	 * caller's world; the raptor gets exactly one tick.
	 */
	static VelociraptorEntity firstTickToward(double playerX, BlockPos... stones) {
		ExtinctionModTest world = new ExtinctionModTest();
		for (BlockPos stone : stones)
			world.level.setBlock(stone, Blocks.STONE);
		VelociraptorEntity raptor = world.raptor();
		world.player(playerX, 0.5);
		world.level.tick();
		return raptor;
	}

	@Test
	void watchesFarPlayersByDayAndChasesThemAtNight() {
		VelociraptorEntity raptor = raptor();
		player(20.5, 0.5);
		tick(25);
		assertEquals(0.5, raptor.x);
		assertFalse(raptor.m_5912_());
		level.day = false;
		tick(25);
		assertTrue(raptor.x > 2);
		assertTrue(raptor.m_5912_());
	}

	@Test
	void meleeHitsATargetWithinReachAndPlaysAttack() {
		VelociraptorEntity raptor = raptor();
		Player player = player(1.5, 0.5);
		tick(20);
		assertEquals(12, player.health);
		assertTrue(raptor.m_5912_());
		render(raptor);
		assertEquals("Attack", playing(raptor, "attacking"));
	}

	@Test
	void breaksFragileBlocksAroundItWhileAggressiveEveryTenTicks() {
		raptor();
		player(0.5, 0.9);
		Block[] fragile = { Blocks.f_50058_, Blocks.f_50185_, Blocks.f_50183_, Blocks.OAK_FENCE, Blocks.COBBLESTONE_WALL, Blocks.OAK_DOOR, Blocks.OAK_TRAPDOOR, Blocks.f_50571_ };
		for (int i = 0; i < fragile.length; i++)
			level.setBlock(new BlockPos(i % 5 - 2, 1 + i / 5 * 4, 2), fragile[i]);
		level.setBlock(new BlockPos(2, 1, -2), Blocks.STONE);
		level.setBlock(new BlockPos(-2, 1, -2), Blocks.GRASS);
		int ground = level.blocks.size() - 10;
		tick(29);
		assertEquals(ground + 10, level.blocks.size());
		level.tick();
		assertEquals(ground + 2, level.blocks.size());
		assertEquals(Blocks.STONE, level.m_8055_(new BlockPos(2, 1, -2)).m_60734_());
	}

	@Test
	void huntsTheNearestVisibleGlass() {
		// The block at x -6 is nearer, about 6 blocks against 10, but the stones at x -5, y 1 and
		// 2 hide it. So after 40 ticks only the visible block at x 10 is gone, and the raptor has
		// moved past x 5 toward it.
		VelociraptorEntity raptor = raptor();
		level.setBlock(new BlockPos(10, 1, 0), Blocks.f_50058_);
		level.setBlock(new BlockPos(-6, 1, 0), Blocks.f_50058_);
		level.setBlock(new BlockPos(-5, 1, 0), Blocks.STONE);
		level.setBlock(new BlockPos(-5, 2, 0), Blocks.STONE);
		tick(40);
		assertTrue(level.m_8055_(new BlockPos(10, 1, 0)).m_60795_());
		assertEquals(Blocks.f_50058_, level.m_8055_(new BlockPos(-6, 1, 0)).m_60734_());
		assertTrue(raptor.x > 5);
	}

	@Test
	void modelFollowsTheTextureAndTurnsTheHead() {
		VelociraptorEntity raptor = raptor();
		raptor.setTexture(FEMALE);
		raptor.headPitch = 90;
		raptor.headYaw = 45;
		GeoEntityRenderer<VelociraptorEntity> renderer = render(raptor);
		assertEquals(new ResourceLocation("extinction", "textures/entities/velociraptoralphafemale.png"), renderer.texture);
		CoreGeoBone head = renderer.model.getAnimationProcessor().getBone("Szyja");
		assertEquals(1.571, head.rotX, 1e-3);
		assertEquals(0.785, head.rotY, 1e-3);
	}

	@Test
	void movementControllerFollowsHowItMoves() {
		VelociraptorEntity raptor = raptor();
		level.tick();
		render(raptor);
		assertEquals("Idle", playing(raptor, "movement"));
		raptor.setPos(0.7, 1, 0.5);
		render(raptor);
		assertEquals("Walk", playing(raptor, "movement"));
		raptor.sprinting = true;
		render(raptor);
		assertEquals("Run", playing(raptor, "movement"));
		raptor.sprinting = false;
		raptor.setAggressive(true);
		render(raptor);
		assertEquals("Run", playing(raptor, "movement"));
		raptor.setPos(0.5, 1, 0.5);
		raptor.sneaking = true;
		render(raptor);
		assertEquals("Crouch", playing(raptor, "movement"));
	}

	@Test
	void procedureControllerPlaysTheJumpOnceThenHandsBack() {
		VelociraptorEntity raptor = raptor();
		player(5.5, 0.5);
		level.tick();
		render(raptor);
		assertEquals("Jump", playing(raptor, "procedure"));
		assertNull(playing(raptor, "movement"));
		tick(15);
		render(raptor);
		assertEquals("empty", raptor.animationprocedure);
		render(raptor);
		assertEquals("Idle", playing(raptor, "movement"));
	}

	@Test
	void everyRegisteredSoundHasItsEntryAndOgg() throws Exception {
		JsonObject sounds = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/extinction/sounds.json"))).getAsJsonObject();
		for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.keySet()) {
			if (!id.namespace().equals("extinction"))
				continue;
			ResourceLocation file = new ResourceLocation(sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds").get(0).getAsString());
			try (InputStream ogg = getClass().getResourceAsStream("/assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg")) {
				assertEquals("OggS", new String(ogg.readNBytes(4)));
			}
		}
	}
}
