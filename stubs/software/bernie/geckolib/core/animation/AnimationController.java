// Stand-in for GeckoLib's AnimationController: a play-once animation stops after its length.
package software.bernie.geckolib.core.animation;

import java.util.Map;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T> {
	public final String name;
	final AnimationStateHandler<T> handler;
	public RawAnimation animation;
	long start, now;
	Map<String, Double> lengths = Map.of();

	/**
	 * transitionTicks is ignored, so animations switch at once with no blending.
	 */
	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.name = name;
		this.handler = handler;
	}

	public void process(AnimationState<T> state, long now, Map<String, Double> lengths) {
		this.now = now;
		this.lengths = lengths;
		if (handler.handle(state) == PlayState.STOP)
			animation = null;
	}

	public void setAnimation(RawAnimation animation) {
		// A null animation throws here; GeckoLib's controller stops instead.
		if (!animation.equals(this.animation)) {
			this.animation = animation;
			start = now;
		}
	}

	public void forceAnimationReset() {
		start = now;
	}

	public State getAnimationState() {
		Double length = animation == null ? null : lengths.get(animation.name());
		return length == null || !animation.loop() && now - start >= length * 20 ? State.STOPPED : State.RUNNING;
	}

	public enum State {
		RUNNING, STOPPED
	}

	public interface AnimationStateHandler<A> {
		PlayState handle(AnimationState<A> state);
	}
}
