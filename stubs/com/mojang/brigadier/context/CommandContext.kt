// Stand-in for Brigadier's command context: who runs the command and its parsed arguments.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, val arguments: Map<String, Int>)
