// Stand-in for Minecraft's chunk generation stages: only the last one.
package net.minecraft.world.level.chunk.status

enum class ChunkStatus { FULL }
