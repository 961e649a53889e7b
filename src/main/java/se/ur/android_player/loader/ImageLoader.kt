/*
 * Contract for putting images into possibly null ImageViews, either from a URL or from a product's
 * image at a given size with a placeholder.
 */
package se.ur.android_player.loader

import android.widget.ImageView

import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.Product

interface ImageLoader {
    fun loadImage(url: String?, view: ImageView?)
    fun loadProductImage(product: Product?, view: ImageView?, size: ImageSize, placeholderResource: Int)
}
