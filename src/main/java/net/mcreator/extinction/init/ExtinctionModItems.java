/*
 * Registers the velociraptor spawn egg in the mod's item deferred register.
 */
package net.mcreator.extinction.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtinctionModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "extinction");
	/**
	 * Passing the RegistryObject instead of its value lets the egg look up the entity type later;
	 * the two ints are the egg's base and spot colours.
	 */
	public static final RegistryObject<Item> VELOCIRAPTOR_SPAWN_EGG = REGISTRY.register("velociraptor_spawn_egg",
			() -> new ForgeSpawnEggItem(ExtinctionModEntities.VELOCIRAPTOR, -12502727, -4213580, new Item.Properties()));
}
