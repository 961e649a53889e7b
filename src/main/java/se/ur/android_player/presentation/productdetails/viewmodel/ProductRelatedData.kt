package se.ur.android_player.presentation.productdetails.viewmodel

import se.ur.android_player.domain.model.ProductListItem

/**
 * The products the page shows as related to its focused product.
 */
class ProductRelatedData(val items: List<ProductListItem>)
