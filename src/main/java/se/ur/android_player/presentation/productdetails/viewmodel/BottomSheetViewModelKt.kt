package se.ur.android_player.presentation.productdetails.viewmodel

import se.ur.android_player.domain.model.Keyword
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.TranslationsRepository

/**
 * Only Program and Season have age groups; other products yield an empty list. Age groups without
 * a translation are left out.
 */
suspend fun Product.getAgeGroupKeywords(repository: TranslationsRepository): List<Keyword> {
    val ageGroupPath = when (this) {
        is Program -> ageGroups
        is Season -> ageGroups
        else -> return emptyList()
    }

    return ageGroupPath.filterNotNull().mapNotNull { ageGroup ->
        repository.getAgeGroupText(ageGroup)?.let { translation ->
            Keyword(label = translation, searchQueryParameter = ageGroup)
        }
    }
}

suspend fun Product.getSchoolSubjectKeywords(
    repository: SubjectTreeRepository,
    level: Int
): List<Keyword> {
    val levelSubjects = when (this) {
        is Program -> schoolSubjects
        is Season -> schoolSubjects
        else -> return emptyList()
    }?.map {
        // Caps each subject chain at level entries; level 2 turns a, b, c into the paths "a" and
        // "a/b".
        it.split("/").take(level)
    }?.map { subjects ->
        // Builds the cumulative paths of a subject chain: "a", "a/b", "a/b/c"
        val builder = StringBuilder()
        val paths = mutableListOf<String>()
        subjects.forEachIndexed { index, subject ->
            if (index > 0) {
                builder.append("/")
            }
            builder.append(subject)
            paths.add(builder.toString())
        }
        paths
    }?.flatMap { path ->
        path.mapNotNull { repository.getKeyword(it) }
    } ?: return emptyList()

    // Chains with a shared prefix resolve to the same keyword, so duplicates are removed.
    return levelSubjects.distinct()
}

/**
 * A failed lookup counts as an unknown subject, dropping only that keyword.
 */
private suspend fun SubjectTreeRepository.getKeyword(id: String): Keyword? = try {
    getSubjectBySubjectPath(id)?.let {
        Keyword(label = it.name, searchQueryParameter = null)
    }
} catch (e: Exception) {
    null
}
