/*
 * Holds a product identifier together with an allowRedirect flag, compared by value.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import se.ur.android_player.domain.model.ProductIdentifier

data class ProductClickInfo(
    val productIdentifier: ProductIdentifier,
    val allowRedirect: Boolean
)
