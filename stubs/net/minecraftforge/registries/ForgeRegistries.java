// Stand-in for Forge's ForgeRegistries: a map a registry; the two vanilla sounds the mod looks up are there.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();
	public static final Registry<Item> ITEMS = new Registry<>();
	public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>();
	static {
		for (String name : new String[] { "entity.generic.hurt", "entity.generic.death" })
			SOUND_EVENTS.put(new ResourceLocation(name), SoundEvent.m_262824_(new ResourceLocation(name)));
	}

	public static class Registry<T> extends LinkedHashMap<ResourceLocation, T> {
		public T getValue(ResourceLocation location) {
			return get(location);
		}
	}
}
