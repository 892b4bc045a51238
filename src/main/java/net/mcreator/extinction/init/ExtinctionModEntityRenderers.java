/*
 * Client-only subscriber that binds the velociraptor entity type to its renderer constructor when
 * renderers are registered, so renderer code is not subscribed on a dedicated server.
 */
package net.mcreator.extinction.init;

import net.mcreator.extinction.client.renderer.VelociraptorRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ExtinctionModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(ExtinctionModEntities.VELOCIRAPTOR.get(), VelociraptorRenderer::new);
	}
}
