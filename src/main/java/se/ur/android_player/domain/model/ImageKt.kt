/*
 * Picks the URL field of an Image that matches a requested ImageSize.
 */
package se.ur.android_player.domain.model

/**
 * The result can be null, and no other size is tried: SIZE_640_360 returns image640x360 even when
 * the JSON lacked that key.
 */
fun Image.getImageUrl(imageSize: ImageSize) = when (imageSize) {
    ImageSize.SIZE_1280_720 -> image1280x720
    ImageSize.SIZE_960_540 -> image960x540
    ImageSize.SIZE_640_360 -> image640x360
    ImageSize.SIZE_480_270 -> image480x270
    ImageSize.SIZE_320_180 -> image320x180
    ImageSize.SIZE_240_135 -> image240x135
    ImageSize.SIZE_160_90 -> image160x90
    ImageSize.SIZE_128_72 -> image128x72
    ImageSize.SIZE_64_36 -> image64x36
    ImageSize.SIZE_360_360 -> image360x360
    ImageSize.SIZE_75_75 -> image75x75
}
