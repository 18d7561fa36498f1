// Stand-in for Minecraft's chunk coordinates.
package net.minecraft.world.level

data class ChunkPos(val x: Int, val z: Int)
