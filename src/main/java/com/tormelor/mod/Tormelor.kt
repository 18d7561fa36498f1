/*
 * Fabric mod entry point that subscribes to the command registration event, so the tormelor
 * command is added to each dispatcher the event supplies, then logs a startup line.
 */
package com.tormelor.mod

import com.tormelor.mod.command.TormeLorCommand
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import org.slf4j.LoggerFactory

object Tormelor : ModInitializer {

    @Suppress("unused")
    private val logger = LoggerFactory.getLogger("tormelor")

    override fun onInitialize() {

        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->

            TormeLorCommand.register(dispatcher)

        }
        logger.info("TormeLor initialized (Fabric/Java 25 Profile)")

    }

}
