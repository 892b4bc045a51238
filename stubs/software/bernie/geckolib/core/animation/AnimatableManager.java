// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;

public class AnimatableManager {
	public static class ControllerRegistrar extends LinkedHashMap<String, AnimationController<?>> {
		public ControllerRegistrar add(AnimationController<?> controller) {
			put(controller.name, controller);
			return this;
		}
	}
}
