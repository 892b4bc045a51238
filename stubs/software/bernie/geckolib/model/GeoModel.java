// Stand-in for GeckoLib's GeoModel; its processor holds the bones of the geometry file.
package software.bernie.geckolib.model;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T> {
	final Processor processor = new Processor();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
	}

	public Processor getAnimationProcessor() {
		return processor;
	}

	public static class Processor {
		public final Map<String, CoreGeoBone> bones = new HashMap<>();

		public CoreGeoBone getBone(String name) {
			return bones.get(name);
		}
	}
}
