// Stand-in for Brigadier's command tree: nodes built by Commands.literal/argument, run on a typed line.
package com.mojang.brigadier

import com.mojang.brigadier.context.CommandContext

class CommandSyntaxException(message: String) : Exception(message)

class CommandNode<S>(val name: String, val range: IntRange?) {
    val children = mutableListOf<CommandNode<S>>()
    var command: ((CommandContext<S>) -> Int)? = null

    fun then(child: CommandNode<S>) = apply { children += child }

    fun executes(command: (CommandContext<S>) -> Int) = apply { this.command = command }
}

class CommandDispatcher<S> {
    private val root = CommandNode<S>("", null)

    fun register(command: CommandNode<S>) = root.then(command)

    fun execute(line: String, source: S): Int {
        fun unknown() = CommandSyntaxException("Unknown or incomplete command: $line")
        val arguments = mutableMapOf<String, Int>()
        var node = root
        for (word in line.trim().split(Regex(" +"))) {
            // Any argument child here matches any word, even ahead of a literal sibling with that
            // exact name, whereas Brigadier prefers the matching literal.
            node = node.children.firstOrNull { it.range != null || it.name == word } ?: throw unknown()
            val range = node.range ?: continue
            val value = word.toIntOrNull() ?: throw CommandSyntaxException("Invalid integer: $word")
            if (value !in range) throw CommandSyntaxException("Integer must be between ${range.first} and ${range.last}, found $value")
            arguments[node.name] = value
        }
        return (node.command ?: throw unknown())(CommandContext(source, arguments))
    }
}
