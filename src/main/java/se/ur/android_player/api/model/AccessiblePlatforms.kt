/*
 * Holds Gson-parsed start and end times for the prinotix, uraccess and urskola keys; each entry
 * stays null when its key is absent.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AccessiblePlatforms(
    @SerializedName("prinotix")
    val prinotix: AccessiblePlatform?,
    @SerializedName("uraccess")
    val uraccess: AccessiblePlatform?,
    @SerializedName("urskola")
    val urskola: AccessiblePlatform?
) {
    /**
     * Either bound may be null on its own, so an open-ended start or end is possible.
     */
    data class AccessiblePlatform(
        @SerializedName("start_time")
        val startTime: Date?,
        @SerializedName("end_time")
        val endTime: Date?
    )
}
