/*
 * Provides the two kinds of row holders for the quick search list, a footer and a product card.
 * Each inflates its view binding from the parent's context without attaching it to the parent. The
 * card holder exposes its swipe background and foreground content bindings. Its bind places
 * Compose content, wrapped in the app theme, into the image area. The footer's view type constant
 * lets an adapter tell the rows apart.
 */
package se.ur.android_player.presentation.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.ProductCardQuickSearchBinding
import se.ur.android_player.databinding.ProductCardQuickSearchContentBinding
import se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding
import se.ur.android_player.databinding.QuickSearchFooterBinding
import se.ur.android_player.presentation.explore.search.QuickSearchViewModel

/**
 * Sealed, so a when over holder types can cover both subclasses exhaustively.
 */
sealed class QuickSearchCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class FooterViewHolder private constructor(
            val binding: QuickSearchFooterBinding
    ) : QuickSearchCardViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(inflate(parent))

        companion object {

            val viewType = 0

            private fun inflate(parent: ViewGroup): QuickSearchFooterBinding {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                return QuickSearchFooterBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    class CardViewHolder private constructor(
            val binding: ProductCardQuickSearchBinding,
            val themeProvider: ThemeProvider
    ) : QuickSearchCardViewHolder(binding.root) {

        /**
         * The layer revealed behind a swiped card and the content layer on top are separate
         * bindings, so each can be moved or styled independently.
         */
        val swipeBackgroundLayout: ProductCardSwipeBackgroundLayoutBinding = binding.swipeBackgroundBinding
        val productCardForeground: ProductCardQuickSearchContentBinding = binding.contentBinding

        constructor(parent: ViewGroup, themeProvider: ThemeProvider) : this(inflate(parent), themeProvider)

        fun bind(item: QuickSearchViewModel.ListItem.ProductItem) {
            // Each bind replaces the composition of this holder's compose view, so a recycled
            // holder shows only the state of the latest bound item.
            productCardForeground.imageLayoutBinding.composeView.setContent {
                themeProvider.ProvideTheme {
                    // The quick search card content is shown only while the item is currently
                    // playing, with fade transitions when it appears and disappears.
                    AnimatedVisibility(
                        visible = item.isCurrentlyPlaying,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        QuickSearchCardContent()
                    }
                }
            }
        }

        companion object {

            private fun inflate(parent: ViewGroup): ProductCardQuickSearchBinding {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ProductCardQuickSearchBinding.inflate(layoutInflater, parent, false)
            }
        }
    }
}
