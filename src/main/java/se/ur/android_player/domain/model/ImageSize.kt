package se.ur.android_player.domain.model

/**
 * The pixel sizes the API offers for a product image (see Image).
 */
enum class ImageSize(val width: Int, val height: Int) {
    SIZE_1280_720(1280, 720),
    SIZE_960_540(960, 540),
    SIZE_640_360(640, 360),
    SIZE_480_270(480, 270),
    SIZE_320_180(320, 180),
    SIZE_240_135(240, 135),
    SIZE_160_90(160, 90),
    SIZE_128_72(128, 72),
    SIZE_64_36(64, 36),
    SIZE_360_360(360, 360),
    SIZE_75_75(75, 75),
    ;

    companion object {
        /** The size a product card in a list loads. */
        val productCard = SIZE_640_360

        /** The size a quick search result's thumbnail loads. */
        val quickSearchCard = SIZE_320_180
    }
}
