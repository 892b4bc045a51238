/*
 * Mod entry point for the id extinction: on construction it gets the mod event bus from the
 * loading context and registers the sounds, entities and items REGISTRY objects on it, in that
 * order.
 */
package net.mcreator.extinction;

import net.mcreator.extinction.init.ExtinctionModEntities;
import net.mcreator.extinction.init.ExtinctionModItems;
import net.mcreator.extinction.init.ExtinctionModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("extinction")
public class ExtinctionMod {
	public ExtinctionMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ExtinctionModSounds.REGISTRY.register(bus);
		ExtinctionModEntities.REGISTRY.register(bus);
		ExtinctionModItems.REGISTRY.register(bus);
	}
}
