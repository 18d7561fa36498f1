/*
 * Runs one chunk pregeneration job at a time around a player and shows its progress on a boss bar.
 * start builds the square of chunk positions, resets the shared counters and launches a background
 * loop that queues one chunk load per position onto the server thread, pausing 5 ms between them.
 * Each queued load increments the counter and refreshes the bar. When the loop ends, a final step
 * on the server thread reports completion if that job is still the current one. stop halts further
 * queuing, and clear also removes the bar.
 */
package com.tormelor.mod.manager

import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerBossEvent
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.BossEvent
import net.minecraft.world.level.ChunkPos
import net.minecraft.world.level.chunk.status.ChunkStatus

object TormeLorPregenerationManager {

    private var bossBar: ServerBossEvent? = null
    private var generatedCount = AtomicInteger(0)
    private var totalToGenerate = 0
    @Volatile private var isRunning = false
    /**
     * Identifies the current job's list. The loop and the completion step compare against it with
     * ===, so after a new start an older job stops queuing and does not report completion.
     */
    private var runningChunks: List<ChunkPos>? = null
    private var currentTask: CompletableFuture<Void>? = null


    fun start(player: ServerPlayer, radius: Int) {
        if (isRunning) {
            player.sendSystemMessage(Component.literal("§cTarefa já em execução!"))
            return
        }

        val world = player.level()
        val centerPos = player.chunkPosition()
        // Criamos a lista de forma simples (nativa)
        val availableChunks = mutableListOf<ChunkPos>()
        // A radius r gives (2r+1)^2 positions: r = 2 yields 25, and r = 100 yields 40401.
        for (dx in -radius..radius) {
            for (dz in -radius..radius) {
                availableChunks.add(ChunkPos(centerPos.x + dx, centerPos.z + dz))
            }
        }
        totalToGenerate = availableChunks.size
        runningChunks = availableChunks
        generatedCount.set(0)
        isRunning = true

        setupBossBar(player)

        // Executa em thread separada para não travar o servidor
        currentTask = CompletableFuture.runAsync {
            processChunks(world, availableChunks)
        }.thenRun {
            world.server.executeIfPossible { if (runningChunks === availableChunks) finishTask(player) } // Executa quando o processo termina
        }
    }

    private fun processChunks(world: ServerLevel, chunks: List<ChunkPos>) {
        for (chunkPos in chunks) {
            // Uses continue rather than break, and the sleep below is skipped too, so once stopped
            // the remaining iterations pass quickly without queuing anything.
            if (!isRunning || chunks !== runningChunks) continue

            // 1. Agendamos a tarefa no servidor (Lambda simples)
            world.server.executeIfPossible(Runnable {
                try {
                    // Status.FULL impõe a geração imediata
                    world.chunkSource.getChunk(
                        chunkPos.x,
                        chunkPos.z,
                        ChunkStatus.FULL,
                        true // Generate = true
                    )

                    val current = generatedCount.incrementAndGet()
                    updateBossBar(current, totalToGenerate)
                } catch (_: Exception) {
                    // Silencioso para evitar spam
                }
            })

            // 2. Pausa curta entre os agendamentos
            Thread.sleep(5)

        }
    }

    // --- BOSSBAR LOGIC ---

    private fun setupBossBar(player: ServerPlayer) {
        bossBar?.removeAllPlayers()
        bossBar = ServerBossEvent(UUID.randomUUID(), Component.literal("TormeLor: Starting..."), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS).apply {
            isVisible = true
            addPlayer(player)
            progress = 0f
        }
    }

    private fun updateBossBar(current: Int, total: Int) {
        bossBar?.let {
            // 50 of 441 chunks gives about 0.113, which the name shows as 11%.
            val percent = (current.toFloat() / total).coerceIn(0f, 1f)
            // 128 chunks give 10.00 MB in the name.
            val mb = current * 0.078125

            it.progress = percent
            it.name = Component.literal("TormeLor: %d/%d [%d%%] - %.2f MB".format(current, total, (percent * 100).toInt(), mb))
            // The colour is never set back to green for this bar; only the new bar made by
            // setupBossBar starts green again.
            if (percent > 0.9f) it.color = BossEvent.BossBarColor.BLUE
        }
    }

    fun stop() {
        // Cancelling the future does not interrupt the loop that is already running. The isRunning
        // flag, which processChunks reads, is what stops further queuing.
        currentTask?.cancel(true)
        this.isRunning = false
    }

    private fun finishTask(player: ServerPlayer) {
        isRunning = false
        player.sendSystemMessage(Component.literal("§aChunk generation complete! Total: $totalToGenerate"))
    }


    fun clear() {
        stop()
        bossBar?.removeAllPlayers()
        bossBar = null


    }
}
