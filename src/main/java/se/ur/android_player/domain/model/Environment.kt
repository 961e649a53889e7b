package se.ur.android_player.domain.model

/** The API environments a debug build can switch between (the base_url setting). */
enum class Environment { PRODUCTION, STAGE, PR }
