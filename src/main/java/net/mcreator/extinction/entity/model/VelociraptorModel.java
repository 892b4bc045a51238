/*
 * Supplies GeckoLib with the velociraptor's geometry, animation and texture locations under the
 * extinction namespace, and turns the head bone toward where the entity looks each frame. Only the
 * texture path varies per entity.
 */
package net.mcreator.extinction.entity.model;

import net.mcreator.extinction.entity.VelociraptorEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class VelociraptorModel extends GeoModel<VelociraptorEntity> {
	@Override
	public ResourceLocation getAnimationResource(VelociraptorEntity entity) {
		return new ResourceLocation("extinction", "animations/velociraptor.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(VelociraptorEntity entity) {
		return new ResourceLocation("extinction", "geo/velociraptor.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(VelociraptorEntity entity) {
		// The entity's texture name becomes the file stem, so "velociraptoralphamale" resolves to
		// extinction:textures/entities/velociraptoralphamale.png.
		return new ResourceLocation("extinction", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(VelociraptorEntity animatable, long instanceId, AnimationState animationState) {
		CoreGeoBone head = getAnimationProcessor().getBone("Szyja");
		// A model without this bone skips the look rotation and keeps its animated pose.
		if (head != null) {
			EntityModelData entityData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);
			// Angles arrive in degrees; scaling by π/180 turns a 90 degree pitch into about 1.571
			// radians.
			head.setRotX(entityData.headPitch() * (float) (Math.PI / 180.0));
			head.setRotY(entityData.netHeadYaw() * (float) (Math.PI / 180.0));
		}
	}
}
