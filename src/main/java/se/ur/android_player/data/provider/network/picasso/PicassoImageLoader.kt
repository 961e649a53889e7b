/*
 * Loads images into views through the shared Picasso instance. Plain URLs fade in once loaded.
 * Product images resolve a URL for the requested size, show a placeholder meanwhile, are scaled
 * with fit to the view's bounds and do not fade.
 */
package se.ur.android_player.data.provider.network.picasso

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.getImageUrl
import se.ur.android_player.loader.ImageLoader

class PicassoImageLoader : ImageLoader {
    override fun loadImage(url: String?, view: ImageView?) {
        val creator = Picasso.get().load(url)
        creator.into(view, FadeImageLoadCallback(url, view))
    }

    override fun loadProductImage(product: Product?, view: ImageView?, size: ImageSize, @DrawableRes placeholderResource: Int) {
        // A null product or image leaves the URL null, and Picasso then only sets the placeholder.
        val imageUrl = product?.image?.getImageUrl(size)
        val creator = Picasso.get().load(imageUrl)
        creator.apply {
            placeholder(placeholderResource)
            fit()
        }.into(view, ImageLoadCallback(imageUrl))
    }
}
