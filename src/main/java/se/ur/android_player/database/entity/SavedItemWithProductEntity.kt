/*
 * Pairs a saved item row with the product whose id equals its product_id column, or with null.
 */
package se.ur.android_player.database.entity

import androidx.room.Embedded
import androidx.room.Relation

internal data class SavedItemWithProductEntity(
    @Embedded
    val savedItem: SavedItemEntity,

    @Relation(
        parentColumn = "product_id",
        entityColumn = "id",
        entity = ProductEntity::class
    )
    val product: ProductEntity?
)
