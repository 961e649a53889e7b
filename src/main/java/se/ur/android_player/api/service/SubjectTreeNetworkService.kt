/*
 * Fetches the subject tree from the API and stores the fetched map through storage before
 * returning the same map to the caller.
 */
package se.ur.android_player.api.service

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.datasource.SubjectTreeDataSource
import se.ur.android_player.data.datasource.SubjectTreeStorage
import se.ur.android_player.domain.model.Subject

class SubjectTreeNetworkService(
    private val apiService: ApiRestService,
    private val storage: SubjectTreeStorage
) : SubjectTreeDataSource {

    override suspend fun getSubjectTree(): LinkedHashMap<String, Subject> =
        apiService.fetchSubjectTree()
            .subjectTreeMap
            .also {
                // Saving runs only if the fetch succeeds; a thrown error skips it.
                storage.saveSubjectTree(it)
            }
}
