/*
 * Extension helpers that change a query map after it is built, adding a default age range and
 * replacing the product types.
 */
package se.ur.android_player.domain.model

import se.ur.android_player.domain.model.ProductIdentifier.ProductType

internal fun HashMap<String, Any>.putDefaultAgeRange() {
    val existing = get("typical_age_range")
    // A missing value, an empty list or a value that is not a list all count as absent, so each
    // gets overwritten with "children".
    val hasAny = (existing as? List<*>).orEmpty().isNotEmpty()
    if (!hasAny) put("typical_age_range", listOf("children"))
}

internal fun HashMap<String, Any>.putProductTypes(vararg types: ProductType) {
    val values = types.map { type ->
        when (type) {
            ProductType.PROGRAM -> "program"
            else -> "series"
        }
    }
    // With no types given, the key is removed, so earlier product types are not left behind.
    if (values.isNotEmpty()) put("product_type", values) else remove("product_type")
}
