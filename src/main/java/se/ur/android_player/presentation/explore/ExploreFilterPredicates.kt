/*
 * Runs one of several small functions over an untyped argument, picked by the initializer code
 * fixed at construction. Each branch casts its argument to the type it expects, so a value of
 * another type throws ClassCastException. Codes 0 to 11 return predicates or a selected value over
 * explore modes, result lists, paging load states, view states and categories. Higher codes return
 * Unit, and code 25 marks a semantics receiver as a heading.
 */
package se.ur.android_player.presentation.explore

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.paging.CombinedLoadStates
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.Chapter
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.defaultLanguages
import se.ur.android_player.presentation.viewstate.LoadState
import se.ur.android_player.presentation.viewstate.ViewState

/**
 * Several small lambdas in one class; [initializer] selects which one is run.
 */
class ExploreFilterPredicates(val initializer: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (initializer) {
            0 -> (t as ExploreViewModel.ExploreMode) == ExploreViewModel.ExploreMode.SEARCH
            1 -> (t as ExploreViewModel.ExploreMode) == ExploreViewModel.ExploreMode.BROWSE
            2 -> (t as List<*>).isNotEmpty()
            3 -> (t as List<*>).isEmpty()
            // Returns the refresh load state from the combined paging states rather than a Boolean
            // like the codes around it.
            4 -> (t as CombinedLoadStates).refresh
            5 -> {
                val currentState = (t as ViewState)
                // A view state passes only while it is preloading or idle and has either no error
                // or only a no-results error; for example, Idle with NoResultError yields true,
                // and Idle with any other error yields false.
                val isLoadStateOK =
                    (currentState.loadState == LoadState.PreLoading) or (currentState.loadState == LoadState.Idle)
                isLoadStateOK and (currentState.error == null || currentState.error is Error.NoResultError)
            }
            6 -> !(t as Category).hideCategory
            // Rejects the category with that fixed web path and any category whose web path is
            // among defaultLanguages().
            7 -> {
                ((t as Category).webPath != "nationella-minoriteter") && (t.webPath !in defaultLanguages())
            }
            8 -> !(t as Category).isSchoolCategory
            9 -> (t as Category).webPath != "syntolkat"
            10 -> !(t as Category).prioritized
            11 -> true
            12 -> {
                t as SemanticsPropertyReceiver
                Unit
            }
            13 -> {
                t as Boolean
                Unit
            }
            14 -> {
                t as DrawScope
                Unit
            }
            15 -> {
                t as Int
                Unit
            }
            16, 17, 18, 19, 20, 21, 22 -> {
                t as String
                Unit
            }
            23 -> {
                t as Chapter
                Unit
            }
            24 -> {
                t as SemanticsPropertyReceiver
                Unit
            }
            25 -> {
                t as SemanticsPropertyReceiver
                // Marks the node as a heading for accessibility services.
                t.set(SemanticsProperties.Heading, Unit)
            }
            26 -> {
                t as SemanticsPropertyReceiver
                Unit
            }
            27, 28 -> {
                t as SemanticsPropertyReceiver
                Unit
            }
            else -> {
                t as SemanticsPropertyReceiver
                Unit
            }
        }
    }

}
