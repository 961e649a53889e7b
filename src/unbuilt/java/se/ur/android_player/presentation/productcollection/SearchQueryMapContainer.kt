package se.ur.android_player.presentation.productcollection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every map value must be a type Parcel can write, or parceling fails.
 */
@Parcelize
class SearchQueryMapContainer(
    val searchQueryMap: HashMap<String, Any?>,
) : Parcelable
