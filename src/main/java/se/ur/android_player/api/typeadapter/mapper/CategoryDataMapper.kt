/*
 * Holds a StartPageTypeAdapter passed in at construction and declares no methods.
 */
package se.ur.android_player.api.typeadapter.mapper

import se.ur.android_player.api.typeadapter.StartPageTypeAdapter

class CategoryDataMapper(
    val startPageTypeAdapter: StartPageTypeAdapter,
)
