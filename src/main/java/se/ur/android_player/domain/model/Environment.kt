package se.ur.android_player.domain.model

/** The API environments a debug build can switch between (the base_url setting). */
enum class Environment(val url: String) {
    PRODUCTION("https://android-api.example"),
    STAGE("http://bff-android.stage.example"),
    // The PR environment's URL comes from the PR number input instead.
    PR(""),
}
