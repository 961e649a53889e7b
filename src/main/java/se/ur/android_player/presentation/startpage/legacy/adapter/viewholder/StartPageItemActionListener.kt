/*
 * Declares the callbacks that start-page view holders fire: category and link taps, tracking
 * events with optional name, number and extra data, and product taps with rank and position.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter.viewholder

import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.ProductListItem
import java.util.HashMap

interface StartPageItemActionListener {
    fun onCategoryClicked(category: Category?)
    fun onLinkClicked(link: String)
    fun onTrackingEvent(id: Long, name: String?, number: Int?, data: HashMap<*, *>?)
    fun onProductClicked(id: Long, name: String?, rank: Int?, position: Int?, productItem: ProductListItem)
}
