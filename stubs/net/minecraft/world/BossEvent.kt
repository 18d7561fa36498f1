// Stand-in for Minecraft's boss bar base: the colours and overlays the mod uses.
package net.minecraft.world

open class BossEvent {
    enum class BossBarColor { GREEN, BLUE }

    enum class BossBarOverlay { PROGRESS }
}
