package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

/**
 * A start page (the main one, a category's or an age group's) as the API sends it: its blocks,
 * each with a layout or a type and the products it holds.
 */
data class StartPageResponse(
    @SerializedName("start_page") val startPage: StartPage?,
) {
    data class StartPage(
        @SerializedName("blocks") val blocks: List<Block>?,
    ) {
        data class Block(
            @SerializedName("id") val id: Long?,
            @SerializedName("title") val title: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("text") val text: String?,
            @SerializedName("url") val url: String?,
            @SerializedName("layout") val layout: Layout?,
            @SerializedName("card_layout") val cardLayout: CardLayout?,
            @SerializedName("alignment") val alignment: TextAlignment?,
            @SerializedName("type") val type: Type?,
            @SerializedName("items") val items: List<Product>?,
        ) {
            enum class Layout { CAROUSEL, LIST, SINGLE, TEXT, LINK }
            enum class CardLayout { SQUARE, PORTRAIT }
            enum class TextAlignment { LEFT, RIGHT }
            enum class Type { CONTINUE_PLAYING, RECOMMENDATIONS }
        }
    }
}
