// Stand-in for Fabric API's command registration event, fired by the server with its dispatcher.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<CommandSourceStack>, registryAccess: Any?, environment: Any?)

    object EVENT {
        private val callbacks = mutableListOf<CommandRegistrationCallback>()

        fun register(callback: CommandRegistrationCallback) = callbacks.add(callback)

        // Gives null registry access and environment; Fabric passes real ones.
        fun fire(dispatcher: CommandDispatcher<CommandSourceStack>) = callbacks.forEach { it.register(dispatcher, null, null) }
    }
}
