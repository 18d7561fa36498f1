// Stand-in for the dedicated server: one server thread.
package net.minecraft.server

import java.util.concurrent.Executors

class MinecraftServer {
    val thread = Executors.newSingleThreadExecutor()

    fun executeIfPossible(task: Runnable) = thread.execute(task)
}
