/*
 * Carries every argument of one MyPageCollectionScreen call: paging items, selection, loading and
 * empty flags, an item list, five callbacks and an item content lambda. Compose uses it to restart
 * that screen with a fresh composer. The arguments go back in their original order, followed by
 * three flag words.
 */
package se.prinotix.android_player.composables.screens.mypage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyPageCollectionComposable implements Function2 {
    public final LazyPagingItems pagingItems;
    public final int selectedIndex;
    public final boolean isLoading;
    public final List items;
    public final boolean isEmpty;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function2 itemContent;
    public final Function1 onHeaderClick;
    public final Function1 onFooterClick;
    public final Function0 onRefresh;
    public final int changedFlags;
    /**
     * Second changed-flag word; Compose packs 3 bits per parameter after the force bit, so one int
     * covers 10 parameters and these 11 need a second.
     */
    public final int changedFlags2;
    public final int extraFlags;

    public MyPageCollectionComposable(LazyPagingItems pagingItems, int selectedIndex, boolean isLoading, List items, boolean isEmpty, Function1 onItemClick, Function1 onItemLongClick, Function2 itemContent, Function1 onHeaderClick, Function1 onFooterClick, Function0 onRefresh, int changedFlags, int changedFlags2, int extraFlags) {
        this.pagingItems = pagingItems;
        this.selectedIndex = selectedIndex;
        this.isLoading = isLoading;
        this.items = items;
        this.isEmpty = isEmpty;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.itemContent = itemContent;
        this.onHeaderClick = onHeaderClick;
        this.onFooterClick = onFooterClick;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word gets bit 0 set. Both words pass through updateChangedFlags, and
        // extraFlags is forwarded as stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        Function0 refreshCallback = onRefresh;
        int defaultFlags = extraFlags;
        MyPageCollectionScreenKt.MyPageCollectionScreen(pagingItems, selectedIndex, isLoading, items, isEmpty, onItemClick, onItemLongClick, itemContent, onHeaderClick, onFooterClick, refreshCallback, composer, updatedFlags, updatedFlags2, defaultFlags);
        return Unit.INSTANCE;
    }
}
