// Stand-in for Minecraft's StainedGlassBlock.
package net.minecraft.world.level.block;

public class StainedGlassBlock extends Block {
	public StainedGlassBlock(String name) {
		super(name, true);
	}
}
