package se.ur.android_player.data.datasource

import java.util.LinkedHashMap

/**
 * Saved as an insertion-ordered map from each key to its list of strings.
 */
interface SubjectTreeStorage : SubjectTreeDataSource {
    fun saveSubjectTree(subjectTree: LinkedHashMap<String, List<String>>)
}
