// Stand-in for Minecraft's world, chunk cache, player and boss bar; a player prints and keeps what it is shown.
package net.minecraft.server.level

import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.world.BossEvent
import net.minecraft.world.level.ChunkPos
import net.minecraft.world.level.chunk.status.ChunkStatus

class ServerLevel(val server: MinecraftServer) {
    val chunkSource = ServerChunkCache()
}

class ServerChunkCache {
    val generated = ConcurrentLinkedQueue<ChunkPos>()

    /**
     * Ignores status and generate, records every call including repeats, and returns whether it
     * was queued; Minecraft returns the chunk instead.
     */
    fun getChunk(x: Int, z: Int, status: ChunkStatus, generate: Boolean) = generated.add(ChunkPos(x, z))
}

class ServerPlayer(private val level: ServerLevel, private val chunk: ChunkPos) {
    val messages = ConcurrentLinkedQueue<String>()

    fun level() = level

    fun chunkPosition() = chunk

    fun sendSystemMessage(message: Component) {
        messages += message.string
        println(message.string)
    }
}

class ServerBossEvent(id: UUID, name: Component, var color: BossBarColor, overlay: BossBarOverlay) : BossEvent() {
    private val players = CopyOnWriteArraySet<ServerPlayer>()
    var progress = 0f
    var isVisible = false
    var name = name
        set(value) {
            field = value
            show("[boss bar, $color] ${value.string}")
        }

    fun addPlayer(player: ServerPlayer) = players.add(player)

    fun removeAllPlayers() {
        show("[boss bar removed]")
        players.clear()
    }

    private fun show(text: String) = players.forEach { it.sendSystemMessage(Component.literal(text)) }
}
