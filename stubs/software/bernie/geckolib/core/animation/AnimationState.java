// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.core.animation;

import java.util.Map;

import software.bernie.geckolib.core.object.PlayState;

public record AnimationState<T>(float getLimbSwingAmount, float getPartialTick, boolean isMoving, AnimationController<T> getController, Map<String, Object> data) {
	/**
	 * Data is keyed by plain strings here; GeckoLib keys it by DataTicket objects.
	 */
	public Object getData(String ticket) {
		return data.get(ticket);
	}

	public PlayState setAndContinue(RawAnimation animation) {
		getController.setAnimation(animation);
		return PlayState.CONTINUE;
	}
}
