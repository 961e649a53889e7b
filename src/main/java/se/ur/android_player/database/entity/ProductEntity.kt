/*
 * Room entity holding one product row for both programs and series seasons, with a nested
 * availability window and optional image strings, one per fixed pixel size.
 */
package se.ur.android_player.database.entity

import androidx.room.Entity

import java.util.Date

/**
 * The id column is what SavedItemWithProductEntity joins to through its product_id relation.
 */
@Entity
internal data class ProductEntity(
    val id: Int,
    val productFormat: String,
    val title: String?,
    val mainItemTitle: String?,
    val usp: String?,
    val duration: Int?,
    val episodeNumber: Int?,
    val programFormat: String,
    val seriesId: Int?,
    val isSignLanguageInterpreted: Boolean,
    val isAudioDescribed: Boolean,
    val availability: AvailabilityEntity,
    val image: ImageEntity?
) {
    /**
     * The platform is kept as text, written from the domain platform's name by the mappers in
     * ProductEntityKt.
     */
    data class AvailabilityEntity(
        val startDate: Date,
        val endDate: Date,
        val platform: String
    )

    data class ImageEntity(
        val image1280x720: String?,
        val image960x540: String?,
        val image640x360: String?,
        val image480x270: String?,
        val image320x180: String?,
        val image240x135: String?,
        val image160x90: String?,
        val image128x72: String?,
        val image64x36: String?,
        val image360x360: String?,
        val image75x75: String?
    )
}
