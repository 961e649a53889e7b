package se.ur.android_player.domain.model.startpage

import se.ur.android_player.domain.model.CardLayout
import se.ur.android_player.domain.model.TextAlignment

/**
 * Plain classes without an equals override, so pages and blocks compare by identity.
 */
class StartPage(
    val blocks: List<ContentBlock>,
) {
    /**
     * Every block exposes items, but TextBlock and LinkBlock always pass an empty list.
     * SingleBlock passes its program list as items, so Program must be a StartPageProduct.
     */
    sealed class ContentBlock(
        val id: Long,
        val title: String,
        val items: List<StartPageProduct>,
    ) {
        /**
         * Recommendations for the user.
         */
        class RecommendationsBlock(
            id: Long,
            title: String,
            items: List<StartPageProduct>,
        ) : ContentBlock(id, title, items)

        /**
         * A block centered around a single content item, with text, alignment and a url.
         */
        class SingleBlock(
            id: Long,
            title: String,
            val text: String?,
            val alignment: TextAlignment,
            items: List<StartPageProduct>,
            val url: String?,
        ) : ContentBlock(id, title, items)

        /**
         * A block that contains a collection of programs.
         */
        class CollectionBlock(
            id: Long,
            title: String,
            items: List<StartPageProduct>,
            val subtitle: String?,
            val cardLayout: CardLayout?,
        ) : ContentBlock(id, title, items)

        /**
         * A block that contains items the user can continue playing.
         */
        class ContinuePlayingBlock(
            id: Long,
            title: String,
            items: List<StartPageProduct>,
        ) : ContentBlock(id, title, items)

        /**
         * A simple block that displays only text content without any associated items.
         */
        class TextBlock(
            id: Long,
            title: String,
            val text: String,
        ) : ContentBlock(id, title, emptyList())

        /**
         * A block that displays a link with its text, without any associated items.
         */
        class LinkBlock(
            id: Long,
            title: String,
            val linkUrl: String,
            val linkText: String,
        ) : ContentBlock(id, title, emptyList())

        /**
         * A block that highlights selected programs with prominent display treatment.
         */
        class FeaturedBlock(
            id: Long,
            title: String,
            items: List<StartPageProduct>,
        ) : ContentBlock(id, title, items)
    }
}
