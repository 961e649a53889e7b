/*
 * Maps a category JSON object onto Kotlin properties, renaming keys such as name to title and slug
 * to webPath.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable; searchQuery keeps search_query_params as an untyped map, so Gson
 * picks value types itself and reads JSON numbers as Double.
 */
data class Category(
    @SerializedName("name")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("slug")
    val webPath: String?,
    @SerializedName("prioritized")
    val prioritized: Boolean?,
    @SerializedName("search_query_params")
    val searchQuery: HashMap<String, Any>?,
    @SerializedName("start_page")
    val startPage: StartPageResponse.StartPage?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("is_school_category")
    val isSchoolCategory: Boolean?,
    @SerializedName("hide_category")
    val hideCategory: Boolean?
)
