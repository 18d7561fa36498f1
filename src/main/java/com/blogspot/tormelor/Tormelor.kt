/*
 * Fabric mod entry point that only logs a greeting when the mod initializes.
 */
package com.blogspot.tormelor

import net.fabricmc.api.ModInitializer
import org.slf4j.LoggerFactory

object Tormelor : ModInitializer {
	@Suppress("unused")
	private val logger = LoggerFactory.getLogger("tormelor")

	override fun onInitialize() {
		logger.info("Hello Fabric world!")
	}
}
