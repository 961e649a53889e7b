/*
 * Persists the chosen sort order in private shared preferences and hands back the sort options
 * given at construction. A sort is written by its constant name and read back through valueOf, so
 * what is stored is always a name string. When no name is stored, or the stored name matches no
 * constant, most viewed is returned instead.
 */
package se.ur.android_player.data.provider.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import se.ur.android_player.data.datasource.SortingDataSource
import se.ur.android_player.domain.model.Sorting

/**
 * Handles sorting of items preferences.
 */
class SortPreferences(
    context: Context,
    private val sortOptions: List<Sorting>
) : SortingDataSource {

    private val defaultSorting: Sorting = Sorting.MOST_VIEWED

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            SHARED_PREFERENCES_SORT,
            Context.MODE_PRIVATE
        )

    /**
     * Any name that valueOf rejects, including a missing one, turns into the default here rather
     * than letting the exception escape to callers.
     */
    override fun getSorting(): Sorting =
        try {
            val currentSortString =
                sharedPreferences.getString(SHARED_PREFERENCE_SORT_VALUE, null)

            Sorting.valueOf(currentSortString ?: "")
        } catch (_: IllegalArgumentException) {
            defaultSorting
        }

    /**
     * Because the constant's name is stored, renaming a Sorting constant makes earlier saved
     * choices read back as the default.
     */
    override fun setSorting(sorting: Sorting) {
        sharedPreferences.edit {
            putString(SHARED_PREFERENCE_SORT_VALUE, sorting.name)
        }
    }

    override fun getSortOptions(): List<Sorting> = sortOptions

    private companion object {
        const val SHARED_PREFERENCES_SORT = "SHARED_PREFERENCES_SORT"
        const val SHARED_PREFERENCE_SORT_VALUE = "SHARED_PREFERENCE_SORT_VALUE"
    }
}
