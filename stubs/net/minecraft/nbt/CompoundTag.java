// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Holds only string values, unlike Minecraft's typed tags.
 */
public class CompoundTag extends HashMap<String, String> {
	public void m_128359_(String key, String value) {
		put(key, value);
	}

	public boolean m_128441_(String key) {
		return containsKey(key);
	}

	public String m_128461_(String key) {
		return getOrDefault(key, "");
	}
}
