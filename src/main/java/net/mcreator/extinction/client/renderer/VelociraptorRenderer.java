/*
 * Client renderer for the velociraptor: a GeckoLib entity renderer that draws each
 * VelociraptorEntity through a new VelociraptorModel made for that renderer.
 */
package net.mcreator.extinction.client.renderer;

import net.mcreator.extinction.entity.VelociraptorEntity;
import net.mcreator.extinction.entity.model.VelociraptorModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class VelociraptorRenderer extends GeoEntityRenderer<VelociraptorEntity> {
	public VelociraptorRenderer(EntityRendererProvider.Context context) {
		super(context, new VelociraptorModel());
	}
}
