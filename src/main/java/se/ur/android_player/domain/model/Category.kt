/*
 * Category data whose star-projected search query map reads its keys and values as Any?; start
 * page and image are optional.
 */
package se.ur.android_player.domain.model

import se.ur.android_player.domain.model.startpage.StartPage
import java.util.HashMap

data class Category(
    val title: String,
    val webPath: String,
    val searchQuery: HashMap<*, *>,
    val prioritized: Boolean,
    val startPage: StartPage?,
    val imageUrl: String?,
    val isSchoolCategory: Boolean,
    val hideCategory: Boolean
)
