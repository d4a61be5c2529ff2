// Stand-in for Minecraft's block state Property, by name.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
