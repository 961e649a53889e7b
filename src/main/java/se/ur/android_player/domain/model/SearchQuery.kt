/*
 * Holds optional search filters as a parcelable value and turns them into request parameters. Only
 * fields that are not null are sent, so setting a field to null leaves that filter out of the
 * request.
 */
package se.ur.android_player.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults mean platform "prinotix" and merge_series true are sent unless a caller passes null
 * explicitly.
 */
@Parcelize
data class SearchQuery(
    val platform: String? = "prinotix",
    val productIds: List<Int>? = null,
    val productTypes: List<String>? = null,
    val format: String? = null,
    val sorting: String? = null,
    val query: String? = null,
    val ageRanges: List<String>? = null,
    val languages: List<String>? = null,
    val hasTeacherResource: Boolean? = null,
    val hasAudioDescription: Boolean? = null,
    val hasSignLanguage: Boolean? = null,
    val subjectTree: String? = null,
    val mergeSeries: Boolean? = true
) : Parcelable {

    /**
     * Builds a fresh map that holds only the fields that are not null, stored under the request
     * names, which can differ from the field names (productIds goes under "id", sorting under
     * "sort"). Lists go in whole under one key. For example, SearchQuery(query = "cats") gives
     * three entries: platform, query and merge_series.
     */
    fun toQueryMap(): HashMap<String, Any> {
        val map = hashMapOf<String, Any>()
        platform?.let { map["platform"] = it }
        productIds?.let { map["id"] = it }
        productTypes?.let { map["product_type"] = it }
        format?.let { map["format"] = it }
        sorting?.let { map["sort"] = it }
        query?.let { map["query"] = it }
        ageRanges?.let { map["typical_age_range"] = it }
        languages?.let { map["language"] = it }
        hasTeacherResource?.let { map["has_teacher_resource"] = it }
        hasAudioDescription?.let { map["is_audio_described"] = it }
        hasSignLanguage?.let { map["is_sign_language_interpreted"] = it }
        subjectTree?.let { map["subject_tree"] = it }
        mergeSeries?.let { map["merge_series"] = it }
        return map
    }
}
