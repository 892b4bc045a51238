// Stand-in for Minecraft's Blocks: the ones the mod names and one of each kind it tests for.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class Blocks {
	/**
	 * These are plain Block objects, apart from the stained glass; in Minecraft the door and the
	 * fence are subclasses such as DoorBlock and FenceBlock.
	 */
	public static final Block AIR = new Block("air", false), STONE = new Block("stone", true), GRASS = new Block("grass", false),
			GRASS_BLOCK = new Block("grass_block", true, BlockTags.f_184228_), f_50058_ = new Block("glass", true),
			f_50185_ = new Block("glass_pane", true), f_50183_ = new Block("iron_bars", true), f_50571_ = new Block("bamboo", true),
			WHITE_STAINED_GLASS = new StainedGlassBlock("white_stained_glass"), WHITE_STAINED_GLASS_PANE = new Block("white_stained_glass_pane", true),
			OAK_FENCE = new Block("oak_fence", true, BlockTags.f_13039_), COBBLESTONE_WALL = new Block("cobblestone_wall", true, BlockTags.f_13032_),
			OAK_DOOR = new Block("oak_door", true, BlockTags.f_13103_), OAK_TRAPDOOR = new Block("oak_trapdoor", true, BlockTags.f_13036_);
}
