// Stand-in for Minecraft's Animal: only its class is named, as a kind of target.
package net.minecraft.world.entity.animal;

public interface Animal {
}
