/*
 * Holds the two built-in profiles, keyed by 0 and 1; each key equals the second Profile argument,
 * so lookups by that number match.
 */
package se.ur.android_player.domain.configuration

import air.se.urplay.android_player.R
import se.ur.android_player.domain.model.Profile

object DefaultProfileConfiguration {
    val profiles = mapOf(
            0 to Profile(false, 0, R.drawable.img_default_profile, R.string.profile_all_programs),
            1 to Profile(true, 1, R.drawable.img_child_profile, R.string.profile_child)
    )
}
