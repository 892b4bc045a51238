// Stand-in for GeckoLib's GeoEntityRenderer: a frame runs the controllers and the model; nothing is drawn.
package software.bernie.geckolib.renderer;

import java.io.*;
import java.util.*;

import com.google.gson.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
	public final GeoModel<T> model;
	public ResourceLocation texture;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		this.model = model;
	}

	/**
	 * Runs the controllers and the model hook but draws nothing, and it re-reads the model and
	 * animation files on every frame, while GeckoLib's renderer caches them.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void render(T entity, float partialTick) {
		JsonObject geometry = json(model.getModelResource(entity)), animations = json(model.getAnimationResource(entity)).getAsJsonObject("animations");
		read(texture = model.getTextureResource(entity));
		model.getAnimationProcessor().bones.clear();
		for (JsonElement bone : geometry.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones"))
			model.getAnimationProcessor().bones.put(bone.getAsJsonObject().get("name").getAsString(), new CoreGeoBone());
		Map<String, Double> lengths = new HashMap<>();
		animations.keySet().forEach(name -> lengths.put(name, animations.getAsJsonObject(name).get("animation_length").getAsDouble()));
		float limbSwingAmount = (float) Math.min(1, Math.hypot(entity.x - entity.xo, entity.z - entity.zo) * 4);
		Map<String, Object> data = Map.of(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(entity.headPitch, entity.headYaw));
		for (AnimationController<?> controller : entity.getAnimatableInstanceCache().controllers().values()) {
			AnimationController<T> own = (AnimationController<T>) controller;
			own.process(new AnimationState<>(limbSwingAmount, partialTick, limbSwingAmount >= 0.15F, own, data), entity.m_9236_().m_46467_(), lengths);
		}
		// Passes hashCode as the instance id; GeckoLib's renderer passes the entity's id.
		model.setCustomAnimations(entity, entity.hashCode(), new AnimationState<>(limbSwingAmount, partialTick, limbSwingAmount >= 0.15F, null, data));
	}

	static byte[] read(ResourceLocation location) {
		try (InputStream stream = Objects.requireNonNull(GeoEntityRenderer.class.getResourceAsStream("/assets/" + location.namespace() + "/" + location.path()), "missing " + location)) {
			return stream.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static JsonObject json(ResourceLocation location) {
		return JsonParser.parseString(new String(read(location))).getAsJsonObject();
	}
}
