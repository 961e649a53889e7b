package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

/**
 * @param [progressSeconds] Progress in seconds.
 */
data class ContinuePlayingRequestItem(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("progress")
    val progressSeconds: Long,
    @SerializedName("played")
    val played: Long
)
