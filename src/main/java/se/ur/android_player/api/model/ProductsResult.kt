/*
 * Groups one product with optional program, series, related and super-series lists; product is
 * declared non-null, yet Gson does not enforce that.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class ProductsResult(
    @SerializedName("product")
    val product: Product,
    @SerializedName("programs")
    val programs: List<Product>?,
    @SerializedName("series")
    val series: List<Product>?,
    @SerializedName("related")
    val related: List<Product>?,
    @SerializedName("super_series")
    val superSeries: List<Product>?
)
