/*
 * Holds the language facet as an insertion-ordered map with star-projected types.
 */
package se.ur.android_player.domain.model

import java.util.LinkedHashMap

data class Facets(val languages: LinkedHashMap<*, *>)
