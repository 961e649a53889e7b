/*
 * Feeds a nested subjects JSON document through SubjectTreeTypeAdapter, built from a plain Gson,
 * SubjectTreeDataMapper and SubjectTreeFilter, and checks the flat map of subject entries it
 * reads.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Test
import se.ur.android_player.api.typeadapter.mapper.SubjectTreeDataMapper

class SubjectTreeTypeAdapterTest {

    private val adapter = SubjectTreeTypeAdapter(Gson(), SubjectTreeDataMapper(), SubjectTreeFilter())

    @Test
    fun keepsNamedSubjectsWithChildrenOrUrlAtEveryLevelAndFlattensTheTree() {
        val json = """
            {"subjects": [
              {"name": "Natur, miljö", "subject": "Natur, miljö", "child_subjects": [
                {"name": "biologi", "subject": "Natur, miljö/Biologi", "child_subjects": []},
                {"name": "Fysik", "subject": "Natur, miljö/Fysik"}
              ]},
              {"name": "Språk", "subject": "Språk", "url": "https://example.test/amne/sprak"},
              {"name": " ", "subject": "Blank", "child_subjects": []},
              {"name": "Historia", "subject": "Historia"}
            ]}
        """.trimIndent()

        val tree = adapter.read(JsonReader(StringReader(json)))!!.subjectTreeMap

        // Keys are slugs of the subject path: lower case, comma dropped, space turned to a hyphen,
        // ö to o, with the slash kept. Biologi stays with an empty child_subjects list. Fysik and
        // Historia have neither child_subjects nor url, and the blank-named entry is also absent.
        // A parent key comes before its child's key.
        assertEquals(listOf("natur-miljo", "natur-miljo/biologi", "sprak"), tree.keys.toList())
        assertEquals(true, tree["natur-miljo"]!!.hasChildSubjects)
        assertEquals("natur-miljo", tree["natur-miljo/biologi"]!!.parentId)
        // The name comes from the last segment of the subject path ("Biologi"), not from the
        // lower-case name field.
        assertEquals("Biologi", tree["natur-miljo/biologi"]!!.name)
        // A top-level subject gets the parent id NO_PARENT, the same value SubjectListViewModel is
        // given for the top level.
        assertEquals("NO_PARENT", tree["sprak"]!!.parentId)
    }
}
