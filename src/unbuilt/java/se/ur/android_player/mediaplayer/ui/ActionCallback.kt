/*
 * Packs many unrelated zero-argument callbacks into one class. ID picks a branch, and that branch
 * casts target and argument to the types it needs, so a wrong pair throws ClassCastException only
 * when invoke runs. Branches 1, 3 and 4 return a value: Koin parameter holders from parametersOf,
 * or the repository's product result. All other branches run a side effect and end in Unit.
 */
package se.ur.android_player.mediaplayer.ui

import android.view.View
import android.view.Window
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import org.koin.core.parameter.parametersOf
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.Keyword
import se.ur.android_player.domain.model.Profile
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionFragment
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.prinotix.android_player.composables.designsystem.components.dialogs.Option
import se.prinotix.android_player.composables.designsystem.components.dialogs.defaultOptions

internal class ActionCallback(val ID: Int, val target: Any, val argument: Any) :
    () -> Any? {
    override fun invoke(): Any? {
        when (ID) {
            // The pending selection is cleared before the argument callback runs.
            0 -> {
                (target as MediaPlayerViewModel).pendingSelection.value = null
                (argument as () -> Any?).invoke()
            }
            // parametersOf keeps its values in order, so target comes first and argument second.
            1 -> return parametersOf(target as String, argument as String)
            2 -> (target as MyPageCollectionFragment).viewModel.removeProduct((argument as MyPageCollectionViewModel.Events.ShowRemoveExpiredItemDialogEvent).product)
            3 -> return (target as MyPageCollectionViewModel).productRepository.getProducts(argument as ArrayList<*>)
            4 -> return parametersOf((target as SearchQueryMapContainer).queryMap, argument as String)
            5 -> (target as (Keyword) -> Unit).invoke(argument as Keyword)
            6 -> with(WindowInsetsControllerCompat(target as Window, argument as View)) {
                d(false)
                c(false)
            }
            // The when is used as a statement, so this branch ends in Unit like the other branches
            // without a return.
            7 -> defaultOptions.also {
                (target as (Option) -> Unit).invoke(argument as Option)
            }
            8 -> (target as (FilterOption) -> Unit).invoke(argument as FilterOption)
            9 -> (target as (Profile) -> Unit).invoke(argument as Profile)
            // The text is parsed with toInt, which throws NumberFormatException for text that is
            // not numeric.
            10 -> (target as (Int) -> Unit).invoke((argument as MutableState<String>).value.toInt())
            else -> (target as (String) -> Unit).invoke((argument as StartPageItem.LinkBlockItem).link)
        }
        return Unit
    }

}
