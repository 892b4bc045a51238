// Stand-in for Minecraft's client start: loads the mod, spawns the raptor in a small world, ticks and renders it.
package net.minecraft.client.main;

import java.util.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Main {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		for (Map<ResourceLocation, ?> registry : List.of(ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS))
			registry.keySet().stream().filter(id -> id.namespace().equals("extinction")).forEach(id -> System.out.println("registered " + id));
		Level level = Level.flat(false, 24);
		level.day = false;
		Player player = level.addFreshEntity(new Player(level));
		player.setPos(7.5, 1, 0.5);
		level.setBlock(new BlockPos(1, 1, 0), Blocks.STONE);
		level.setBlock(new BlockPos(8, 1, 2), Blocks.f_50185_);
		level.setBlock(new BlockPos(-6, 1, 6), Blocks.f_50058_);
		Mob raptor = ((ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("extinction:velociraptor_spawn_egg"))).useOn(level, new BlockPos(0, 0, 0));
		EntityRenderer<Mob> renderer = (EntityRenderer<Mob>) raptor.type.renderer.create(new EntityRendererProvider.Context());
		Object target = null, motion = raptor.motion;
		for (int tick = 1; tick <= 200; tick++) {
			level.tick();
			renderer.render(raptor, 0);
			if (raptor.m_5448_() != target)
				level.log.add("target " + ((target = raptor.m_5448_()) == null ? "none" : raptor.m_5448_().type.name));
			if (raptor.motion != motion)
				level.log.add("motion set to " + (motion = raptor.motion));
			for (String line : level.log)
				System.out.println("tick " + tick + ": " + line);
			level.log.clear();
		}
		GeoEntityRenderer<?> geo = (GeoEntityRenderer<?>) renderer;
		System.out.println("player health " + player.health + "; rendered with " + geo.texture);
		((GeoEntity) raptor).getAnimatableInstanceCache().controllers().forEach((name, controller) -> System.out.println(name + " plays " + (controller.animation == null ? "nothing" : controller.animation.name())));
		CoreGeoBone head = geo.model.getAnimationProcessor().getBone("Szyja");
		System.out.println("head bone rotation " + head.rotX + ", " + head.rotY);
	}
}
