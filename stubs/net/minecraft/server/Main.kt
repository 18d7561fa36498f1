// Stand-in for the dedicated server with Fabric Loader: starts the mod, runs typed commands as one player.
package net.minecraft.server

import com.google.gson.JsonParser
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.CommandSyntaxException
import java.util.concurrent.Executors
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.commands.CommandSourceStack
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.ChunkPos

class MinecraftServer {
    val thread = Executors.newSingleThreadExecutor()

    fun executeIfPossible(task: Runnable) = thread.execute(task)
}

fun loadMod(): CommandDispatcher<CommandSourceStack> {
    val mod = JsonParser.parseReader(MinecraftServer::class.java.getResourceAsStream("/fabric.mod.json")!!.reader())
    // Only the first main entrypoint is started, and only through its static INSTANCE field,
    // whereas Fabric Loader starts every listed entrypoint.
    val main = mod.asJsonObject["entrypoints"].asJsonObject["main"].asJsonArray[0].asJsonObject["value"].asString
    (Class.forName(main).getField("INSTANCE").get(null) as ModInitializer).onInitialize()
    return CommandDispatcher<CommandSourceStack>().also { CommandRegistrationCallback.EVENT.fire(it) }
}

fun main() {
    val dispatcher = loadMod()
    val server = MinecraftServer()
    val source = CommandSourceStack(ServerPlayer(ServerLevel(server), ChunkPos(0, 0)))
    generateSequence(::readlnOrNull).forEach {
        try {
            dispatcher.execute(it.removePrefix("/"), source)
        } catch (e: CommandSyntaxException) {
            println(e.message)
        }
    }
    server.thread.shutdown()
}
