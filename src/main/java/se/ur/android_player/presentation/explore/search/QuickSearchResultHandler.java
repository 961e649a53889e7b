/*
 * Adapts a one-argument callback into a call to QuickSearchViewModel.publishListItems with the
 * stored view model and mediator; the argument it receives is ignored and Unit is returned.
 */
package se.ur.android_player.presentation.explore.search;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Republishes the quick search list whenever one of its sources emits.
public final class QuickSearchResultHandler implements Function1 {
    public final int classId;
    public final QuickSearchViewModel $viewModel;
    public final MediatorLiveData $this_mapToQuickSearchResults;

    public QuickSearchResultHandler(QuickSearchViewModel viewModel, MediatorLiveData mediatorLiveData, int classId) {
        this.classId = classId;
        this.$viewModel = viewModel;
        this.$this_mapToQuickSearchResults = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only this switch reads classId, and 0 and every other value reach the same
        // publishListItems call, so any classId gives the same result.
        switch (this.classId) {
            case 0:
                QuickSearchViewModel.publishListItems(this.$viewModel, this.$this_mapToQuickSearchResults);
                return Unit.INSTANCE;
            default:
                QuickSearchViewModel.publishListItems(this.$viewModel, this.$this_mapToQuickSearchResults);
                return Unit.INSTANCE;
        }
    }
}
