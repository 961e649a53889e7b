package se.ur.android_player.data.provider.cache

import se.ur.android_player.data.datasource.SubjectTreeStorage

class SubjectTreeCache: SubjectTreeStorage {
    /**
     * The saved map is kept by reference, so later changes to it show through.
     */
    private var subjectTree: LinkedHashMap<Any, Any>? = null

    override fun saveSubjectTree(value: LinkedHashMap<Any, Any>?) {
        subjectTree = value
    }

    override suspend fun getSubjectTree(): LinkedHashMap<Any, Any>? {
        return subjectTree
    }
}
