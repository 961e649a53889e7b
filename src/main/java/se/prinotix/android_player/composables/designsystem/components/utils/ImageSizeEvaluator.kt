package se.prinotix.android_player.composables.designsystem.components.utils

import se.ur.android_player.domain.model.ImageSize

// Class that takes a target image width and
// evaluates which landscape image size is best suited
class ImageSizeEvaluator(targetWidth: Int) {
	/**
	 * The loop below walks landscape sizes from widest to narrowest and stops on the narrowest
	 * whose width still reaches targetWidth; if none reaches it, the widest is kept.
	 */
	val imageSize: ImageSize = run {
		// Filter out the portrait sizes
		val landscapeSizes = ImageSize.entries.filter { it.width > it.height }

		val sortedSizes = landscapeSizes.sortedByDescending { it.width }
		// Only returned if no landscape sizes exist; otherwise the loop always overwrites it.
		var bestEvaluatedImageSize = ImageSize.SIZE_640_360

		for (index in sortedSizes.indices) {
			val currentSize = sortedSizes[index]
			bestEvaluatedImageSize = currentSize

			if (index + 1 < sortedSizes.size) {
				val nextSize = sortedSizes[index + 1]
				if (nextSize.width < targetWidth) {
					break
				}
			} else {
				break
			}
		}

		bestEvaluatedImageSize
	}
}
