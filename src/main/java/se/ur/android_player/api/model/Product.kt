/*
 * Holds one API item as Gson reads it, field by field from the JSON names in @SerializedName. The
 * trailers, programs and relations.products fields nest further Product objects, so a series or
 * season reply carries its items in one tree. Nearly every field is nullable because the same
 * class serves all product types and link items. duration and hasInstructionalMaterialPlanned are
 * primitives, so when the JSON leaves them out or sends null, Gson leaves them at 0 and false
 * instead of failing.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName
import se.ur.android_player.domain.model.Image
import se.ur.android_player.domain.model.Participant
import se.ur.android_player.domain.model.ProgramFormat

/**
 * A product as the API sends it: a program, trailer, season, series or super series, or a link
 * item of a start page block. The mappers in api.typeadapter.mapper turn it into the domain model.
 */
data class Product(
    @SerializedName("id") val id: Int?,
    @SerializedName("product_type") val type: ProductType?,
    @SerializedName("item_type") val itemType: ItemType?,
    @SerializedName("title") val title: String?,
    @SerializedName("main_item_title") val mainItemTitle: String?,
    @SerializedName("international_title") val internationalTitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("usp") val usp: String?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("episode_number") val episodeNumber: Int?,
    @SerializedName("number") val number: Int?,
    @SerializedName("duration") val duration: Int,
    @SerializedName("production_year") val productionYear: Int?,
    @SerializedName("product_identifier") val productIdentifier: String?,
    @SerializedName("main_genre") val mainGenre: String?,
    @SerializedName("educational_description") val educationalDescription: String?,
    @SerializedName("participants") val participants: List<Participant?>?,
    @SerializedName("format") val programFormat: ProgramFormat?,
    @SerializedName("url") val url: String?,
    @SerializedName("series_id") val seriesId: Int?,
    @SerializedName("season_id") val seasonId: Int?,
    @SerializedName("season_label") val seasonLabel: String?,
    @SerializedName("typical_age_range") val ageGroups: List<String>?,
    @SerializedName("school_subjects") val schoolSubjects: List<String>?,
    @SerializedName("languages") val languages: List<String>?,
    @SerializedName("language_labels") val languageLabels: List<String>?,
    @SerializedName("subtitle_language_labels") val subtitleLanguageLabels: List<String>?,
    @SerializedName("version_code") val versionCode: String?,
    @SerializedName("versions") val versions: List<Version>?,
    @SerializedName("is_sign_language_interpreted") val isSignLanguageInterpreted: Boolean?,
    @SerializedName("is_audio_described") val isAudioDescribed: Boolean?,
    @SerializedName("has_instructional_material_planned") val hasInstructionalMaterialPlanned: Boolean,
    @SerializedName("is_current_affairs_season") val isCurrentAffairsSeason: Boolean?,
    @SerializedName("image") val image: Image?,
    @SerializedName("accessible_platforms") val accessiblePlatforms: AccessiblePlatforms?,
    @SerializedName("chapters") val chapters: Chapters?,
    @SerializedName("files") val files: List<File>?,
    @SerializedName("trailers") val trailers: List<Product>?,
    @SerializedName("programs") val programs: List<Product>?,
    @SerializedName("relations") val relations: Relations?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("link_url") val linkUrl: String?,
    @SerializedName("link_text") val linkText: String?,
) {
    // Gson matches the JSON text to these constant names exactly. A value outside this set, or in
    // another case, is read as null instead of failing the parse, so code that reads type must
    // handle null.
    enum class ProductType { PROGRAM, TRAILER, SEASON, SERIES, SUPER_SERIES }

    // Same rule as ProductType: an unknown item_type is read as null.
    enum class ItemType { PRODUCT, LINK_PRODUCT }

    /** Another version of the product (original, sign language, audio description) and its id. */
    data class Version(
        @SerializedName("code") val code: String?,
        @SerializedName("id") val id: Int,
    )

    /** Products related to this one. */
    data class Relations(
        @SerializedName("products") val products: List<Product>?,
    )
}
