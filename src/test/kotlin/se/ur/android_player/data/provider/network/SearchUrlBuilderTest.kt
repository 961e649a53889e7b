/*
 * Checks how SearchUrlBuilder turns a filter map into the relative search path with a form-encoded
 * query string.
 */
package se.ur.android_player.data.provider.network

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchUrlBuilderTest {

    private val builder = SearchUrlBuilder()

    @Test
    fun subjectQueryIsEncodedAfterTheSearchPath() {
        val url = builder.buildQuery(hashMapOf("subject_tree" to "Natur, miljö/Biologi"))

        // Form encoding in UTF-8: the comma becomes %2C, the space +, ö %C3%B6 and the slash %2F.
        assertEquals("v2/metadata/search?subject_tree=Natur%2C+milj%C3%B6%2FBiologi", url)
    }

    @Test
    fun listRepeatsItsKeyAndEmptyQueryIsTheBarePath() {
        val url = builder.buildQuery(hashMapOf("product_type" to listOf("program", null, "series")))

        // Null list entries are left out, and each remaining value repeats the key.
        assertEquals("v2/metadata/search?product_type=program&product_type=series", url)
        assertEquals("v2/metadata/search", builder.buildQuery(hashMapOf()))
    }
}
