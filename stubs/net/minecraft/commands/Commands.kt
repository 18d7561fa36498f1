// Stand-in for Minecraft's command source and command builders.
package net.minecraft.commands

import com.mojang.brigadier.CommandNode
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer

class CommandSourceStack(val playerOrException: ServerPlayer) {
    /**
     * broadcastToOps is ignored here, while Minecraft also relays the message to operators.
     */
    fun sendSuccess(message: () -> Component, broadcastToOps: Boolean) = playerOrException.sendSystemMessage(message())
}

object Commands {
    fun literal(name: String) = CommandNode<CommandSourceStack>(name, null)

    fun argument(name: String, range: IntRange) = CommandNode<CommandSourceStack>(name, range)
}
