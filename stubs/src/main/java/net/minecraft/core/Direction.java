// Stand-in for Minecraft's Direction: the horizontal ones and the axes.
package net.minecraft.core;

public enum Direction {
    NORTH, SOUTH, WEST, EAST;

    public enum Axis { X, Y, Z }
}
