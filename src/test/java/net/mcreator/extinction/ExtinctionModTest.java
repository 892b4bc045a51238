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
	final Level level = Level.flat(false, 16);

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	@Test
	void loaderRegistersTheVelociraptor() {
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
}
