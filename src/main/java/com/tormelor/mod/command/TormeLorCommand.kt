/*
 * Builds the /tormelor command tree and maps each subcommand to one call on the pregeneration
 * manager, followed by a feedback message to the sender. start takes a radius from 1 to 100 and
 * needs a player as the source, while stop and clear take no arguments.
 */
package com.tormelor.mod.command

import com.tormelor.mod.manager.TormeLorPregenerationManager
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.IntegerArgumentType.getInteger
import com.mojang.brigadier.arguments.IntegerArgumentType.integer
import com.mojang.brigadier.context.CommandContext
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands.argument
import net.minecraft.commands.Commands.literal
import net.minecraft.network.chat.Component

object TormeLorCommand {

    fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {

        dispatcher.register(literal("tormelor")
                .then(literal("start")
                        .then(argument("radius", integer(1, 100))
                                .executes { ctx: CommandContext<CommandSourceStack> ->

                                    val radius = getInteger(ctx, "radius")
                                    // Throws a command syntax exception when the source is not a
                                    // player, such as the console, so nothing is started.
                                    val player = ctx.source.playerOrException

                                    TormeLorPregenerationManager.start(player, radius)


                                    ctx.source.sendSuccess({ Component.literal("§aGenerating chunks within a radius of $radius...") }, false)

                                    // Returning 1 reports one successful execution to Brigadier.
                                    1

                                }
                        )
                )
                .then(literal("stop")
                        .executes { ctx: CommandContext<CommandSourceStack> ->
                            TormeLorPregenerationManager.stop()
                            ctx.source.sendSuccess({ Component.literal("§ePregeneration task stopped.") }, false)
                            1
                        }
                )
                .then(literal("clear")
                        .executes { ctx: CommandContext<CommandSourceStack> ->
                            TormeLorPregenerationManager.clear()
                            ctx.source.sendSuccess({ Component.literal("§cProcess cleared and bar removed.") }, false)
                            1
                        }
                )
        )
    }
}
