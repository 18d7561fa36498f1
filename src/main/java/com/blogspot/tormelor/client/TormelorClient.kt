/*
 * Client entry point whose initialization hook does nothing when the client starts.
 */
package com.blogspot.tormelor.client

import net.fabricmc.api.ClientModInitializer

object TormelorClient : ClientModInitializer {
	override fun onInitializeClient() {
	}
}
