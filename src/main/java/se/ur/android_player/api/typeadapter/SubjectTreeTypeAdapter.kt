package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.SubjectTreeResponse
import se.ur.android_player.api.model.toDomainSubject
import se.ur.android_player.api.typeadapter.mapper.SubjectTreeDataMapper
import se.ur.android_player.domain.model.Subject
import se.ur.android_player.domain.model.SubjectTree

class SubjectTreeTypeAdapter(
    private val gson: Gson,
    private val subjectTreeDataMapper: SubjectTreeDataMapper,
    private val filter: SubjectTreeFilter,
) : TypeAdapter<SubjectTree?>() {

    /**
     * Returns null when the parse result or its subjects list is null.
     */
    override fun read(reader: JsonReader?): SubjectTree? {
        val tree = gson.fromJson<SubjectTreeResponse>(
            reader,
            object : TypeToken<SubjectTreeResponse>() {}.type
        )?.let { response ->
            response.subjects?.let { subjects ->
                val filteredSubjects = filter.filter(subjects)
                // Insertion order is kept, so each top-level subject comes before what
                // collectSubjects adds for it.
                val subjectMap = LinkedHashMap<String, Subject>()
                // Top-level subjects have no parent and start at depth 1; their children at depth 2
                filteredSubjects?.forEachIndexed { index, subject ->
                    subject.toDomainSubject(
                        "NO_PARENT",
                        index,
                        1,
                        subjectTreeDataMapper.maxDepth
                    )?.let { domainSubject ->
                        val id = domainSubject.id
                        subjectMap[id] = domainSubject
                        subjectTreeDataMapper.collectSubjects(subjectMap, id, subject.childSubjects, 2)
                    }
                }
                // The map is built in place by the steps above and then wrapped here.
                SubjectTree(subjectMap)
            }
        }
        return tree
    }

    override fun write(writer: JsonWriter?, value: SubjectTree?) {
    }
}
