/*
 * Registers two raptor sound events in the mod's deferred register, each created only when the
 * register fires.
 */
package net.mcreator.extinction.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtinctionModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "extinction");
	/**
	 * Each sound's registry name matches the location it carries, so this one is known as
	 * extinction:raptor_calling.
	 */
	public static final RegistryObject<SoundEvent> RAPTOR_CALLING = REGISTRY.register("raptor_calling", () -> SoundEvent.m_262824_(new ResourceLocation("extinction", "raptor_calling")));
	public static final RegistryObject<SoundEvent> RAPTOR_ROAR = REGISTRY.register("raptor_roar", () -> SoundEvent.m_262824_(new ResourceLocation("extinction", "raptor_roar")));
}
