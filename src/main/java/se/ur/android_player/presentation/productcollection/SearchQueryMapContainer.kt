/*
 * Parcelable wrapper for a search query map whose values are parceled raw.
 */
package se.ur.android_player.presentation.productcollection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class SearchQueryMapContainer(
    val searchQueryMap: HashMap<String, @RawValue Any?>,
) : Parcelable
