/*
 * Unlike the other models here, deserialises programs straight into domain Program objects, not
 * Product.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName
import se.ur.android_player.domain.model.Program

data class RelatedPrograms(
    @SerializedName("programs")
    val programs: List<Program>
)
