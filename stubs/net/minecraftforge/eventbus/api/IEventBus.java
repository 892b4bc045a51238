// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.*;

public class IEventBus {
	final List<Listener> listeners = new ArrayList<>();

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	/**
	 * Every listener gets every event; Forge's bus calls only the listeners for that event type.
	 */
	public void post(Object event) throws Exception {
		for (Listener listener : listeners)
			listener.accept(event);
	}

	public interface Listener {
		void accept(Object event) throws Exception;
	}
}
