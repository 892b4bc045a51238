// Stand-in for Minecraft's Monster: only its class is named, as a kind of target.
package net.minecraft.world.entity.monster;

public interface Monster {
}
