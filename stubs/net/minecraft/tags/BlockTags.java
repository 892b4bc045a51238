// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

public class BlockTags {
	/**
	 * Plain strings, unlike Minecraft's TagKey fields.
	 */
	public static final String f_13039_ = "fences", f_13032_ = "walls", f_13103_ = "doors", f_13036_ = "trapdoors", f_184228_ = "animals_spawnable_on";
}
