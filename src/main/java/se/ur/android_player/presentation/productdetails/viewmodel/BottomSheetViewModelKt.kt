package se.ur.android_player.presentation.productdetails.viewmodel

import android.content.res.Resources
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

/**
 * The levels of a program's or season's first school subject path, "Naturvetenskap/Biologi/Djur";
 * empty for other products.
 */
private val Product.subjectPath: List<String>
    get() = when (this) {
        is Program -> schoolSubjects
        is Season -> schoolSubjects
        else -> null
    }?.firstOrNull()?.split("/").orEmpty()

val Product.subjectSeries: String? get() = subjectPath.getOrNull(0)
val Product.subjectCategory: String? get() = subjectPath.getOrNull(1)
val Product.subject: String? get() = subjectPath.getOrNull(2)

/**
 * The typical age ranges of a program or season ("7-9"), keyed by range; null for other products.
 */
val Product.ageRatings: Map<String, String?>?
    get() = when (this) {
        is Program -> ageGroups
        is Season -> ageGroups
        else -> null
    }?.filterNotNull()?.associateWith { it }

/**
 * The subject chain from its broadest level down, as keywords; null when the product has none.
 */
fun getSubjectCategories(series: String?, category: String?, subject: String?, resources: Resources): List<Keyword>? =
    listOfNotNull(series, category, subject)
        .map { Keyword(label = it, searchQueryParameter = null) }
        .ifEmpty { null }
