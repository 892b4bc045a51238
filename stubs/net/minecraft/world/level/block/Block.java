// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Set;

public class Block {
	final String name;
	public final boolean solid;
	/**
	 * Tags live on the block here; Minecraft reads them from the block's registry entry.
	 */
	public final Set<String> tags;

	public Block(String name, boolean solid, String... tags) {
		this.name = name;
		this.solid = solid;
		this.tags = Set.of(tags);
	}

	public String m_7705_() {
		return "block.minecraft." + name;
	}
}
