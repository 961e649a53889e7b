/*
 * Start and end dates for a platform; EMPTY puts both dates at the epoch with Platform.NONE.
 */
package se.ur.android_player.domain.model

import java.util.Date

data class Availability(
    val startDate: Date,
    val endDate: Date,
    val platform: Platform = Platform.UR_PLAY
) {
    companion object {
        val EMPTY = Availability(Date(0), Date(0), Platform.NONE)
    }
}
