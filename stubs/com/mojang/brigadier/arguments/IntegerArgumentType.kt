// Stand-in for Brigadier's integer argument: its bounds, and the value parsed from a command line.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.context.CommandContext

object IntegerArgumentType {
    fun integer(min: Int, max: Int) = min..max

    fun getInteger(context: CommandContext<*>, name: String) = context.arguments.getValue(name)
}
