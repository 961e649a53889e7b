/*
 * Restart body for the age-group screen: when Compose reruns this scope it calls invoke with a
 * Composer, and every argument captured from the first call is handed back to AgeGroupScreen. Only
 * the changed mask is adjusted, by setting its low bit and passing it through updateChangedFlags;
 * defaultMask is passed on as it was.
 */
package se.prinotix.android_player.composables.screens.agegroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.startpage.StartPageItem;

public final class AgeGroupScreenContent implements Function2 {
    public final StartPageItem.FeaturedCollection collection;
    public final AgeGroupFilterState filterState;
    public final LazyPagingItems items;
    public final int index;
    public final Function1 onClick;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function2 content;
    public final Function1 onChange;
    public final int changed;
    public final int defaultMask;

    /**
     * The constructor stores references only, so a later change inside the captured filter state
     * or paging items is seen on the next rerun.
     */
    public AgeGroupScreenContent(StartPageItem.FeaturedCollection featuredCollection, AgeGroupFilterState ageGroupFilterState, LazyPagingItems lazyPagingItems, int index, Function1 onClick, Function0 onOpen, Function0 onClose, Function2 content, Function1 onChange, int changed, int defaultMask) {
        this.collection = featuredCollection;
        this.filterState = ageGroupFilterState;
        this.items = lazyPagingItems;
        this.index = index;
        this.onClick = onClick;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.content = content;
        this.onChange = onChange;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 function1 = this.onChange;
        int mask = this.defaultMask;
        // Arguments must keep the exact order of AgeGroupScreen's parameters, with composer, flags
        // and mask last. onOpen and onClose share one type, as do onClick and onChange, so
        // swapping either pair would compile but send callbacks to the wrong slots.
        AgeGroupScreenKt.AgeGroupScreen(this.collection, this.filterState, this.items, this.index, this.onClick, this.onOpen, this.onClose, this.content, function1, composer, flags, mask);
        return Unit.INSTANCE;
    }
}
