/*
 * Runs the mod's tormelor commands as one player in chunk (10, -3), then checks the player's chat
 * lines and the chunk positions the cache records. Progress is observed by sleeping and polling,
 * and the shared pregeneration manager is cleared after each test.
 */
package com.tormelor.mod

import com.mojang.brigadier.CommandSyntaxException
import com.tormelor.mod.manager.TormeLorPregenerationManager
import net.minecraft.commands.CommandSourceStack
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.server.loadMod
import net.minecraft.world.level.ChunkPos
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*

private val dispatcher = loadMod()

class TormeLorCommandTest {

    private val level = ServerLevel(MinecraftServer())
    private val player = ServerPlayer(level, ChunkPos(10, -3))
    private val chunks = level.chunkSource.generated

    private fun run(line: String) = dispatcher.execute(line, CommandSourceStack(player))

    private fun said(text: String) = player.messages.any { text in it }

    private fun awaitGenerated25() {
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s, checking every 10 ms, for both the final bar text and the completion
        // message; radius 2 gives 5 × 5 = 25 chunks.
        while (!said("[boss bar, BLUE] TormeLor: 25/25 [100%] - 1.95 MB") || !said("complete! Total: 25")) {
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    @AfterEach
    fun clear() = TormeLorPregenerationManager.clear()

    @Test
    fun start() {
        // Keeps the single server thread busy for 500 ms, so nothing queued behind it runs before
        // the check at 300 ms.
        level.server.executeIfPossible { Thread.sleep(500) }
        run("tormelor start 2")
        Thread.sleep(300)
        assertFalse(said("complete"))
        awaitGenerated25()
        // Radius 2 around chunk (10, -3) covers x 8..12 and z -5..-1.
        assertEquals((8..12).flatMap { x -> (-5..-1).map { ChunkPos(x, it) } }.toSet(), chunks.toSet())
        assertTrue(said("Generating chunks"))
    }

    @Test
    fun stop() {
        run("tormelor start 100")
        run("tormelor stop")
        Thread.sleep(300)
        val generated = chunks.size
        Thread.sleep(300)
        assertEquals(generated, chunks.size)
        assertTrue(said("Pregeneration task stopped."))
        assertFalse(said("complete"))
    }

    @Test
    fun clearRemovesTheBar() {
        run("tormelor start 2")
        run("tormelor clear")
        assertTrue(said("[boss bar removed]"))
        assertTrue(said("Process cleared and bar removed."))
    }

    @Test
    fun refusedRadiusOrSecondStartChangesNothing() {
        // Both radii lie outside the argument range, so parsing throws before the command runs and
        // nothing is sent.
        for (radius in listOf(0, 101)) assertThrows<CommandSyntaxException> { run("tormelor start $radius") }
        assertTrue(player.messages.isEmpty())
        run("tormelor start 2")
        run("tormelor start 1")
        assertTrue(said("Tarefa já em execução!"))
        awaitGenerated25()
        // Had the radius-1 start also run, its 9 positions would have been recorded as well,
        // making 34.
        assertEquals(25, chunks.size)
    }
}
