/*
 * Measures the window height once at construction and picks an image size to load for it. On API
 * 29 and below it reads the default display's metrics; on API 30 and up it reads the current
 * window bounds. getImageSize then compares that height against all ImageSize values.
 */
package se.ur.android_player.presentation.images

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import se.ur.android_player.domain.model.ImageSize

class ImageSizeEvaluator(context: Context) {
    private val size: ImageSize = ImageSize.SIZE_640_360
    private var height: Int

    init {
        val displayMetrics =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                DisplayMetrics().apply {
                    @Suppress("DEPRECATION")
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                        this
                    )
                }
            } else null

        // On API 30 and up the height stays 0 here until the window bounds below replace it.
        height = displayMetrics?.heightPixels ?: 0

        val rect =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds
            } else null
        rect?.let {
            val width = it.width()
            height = it.height()
        }
    }

    fun getImageSize(): ImageSize {
        // Largest first: pick the smallest size that still covers the screen height
        val sizes = ImageSize.values().sortedWith(compareBy(ImageSize::height, ImageSize::width)).reversed()
        sizes.forEachIndexed { index, imageSize ->
            if (index == sizes.lastIndex) {
                return imageSize
            }
            // Example: with heights 720 and 360 and a 500-pixel window, the 720 size is returned,
            // because 360 is below 500.
            if (sizes[index + 1].height < height) {
                return imageSize
            }
        }
        // Reached only when ImageSize has no values.
        return size
    }
}
