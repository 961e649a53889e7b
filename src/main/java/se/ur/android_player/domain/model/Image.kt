/*
 * Carries one image URL per pixel size, as Gson fills them from JSON, and any size the payload
 * omits stays null.
 */
package se.ur.android_player.domain.model

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("1280x720") val image1280x720: String?,
    @SerializedName("960x540") val image960x540: String?,
    @SerializedName("640x360") val image640x360: String?,
    @SerializedName("480x270") val image480x270: String?,
    @SerializedName("320x180") val image320x180: String?,
    @SerializedName("240x135") val image240x135: String?,
    @SerializedName("160x90") val image160x90: String?,
    @SerializedName("128x72") val image128x72: String?,
    @SerializedName("64x36") val image64x36: String?,
    @SerializedName("360x360") val image360x360: String?,
    @SerializedName("75x75") val image75x75: String?,
) {
    /**
     * Empty, but lets extension functions be declared on Image.Companion.
     */
    companion object
}
