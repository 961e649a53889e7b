/*
 * Defers a SavedItemsDao removal of several items for one profile until invoked with a
 * Continuation. The variant passed last to the constructor picks removeBookmarks for 0 and
 * removeHistory for any other value.
 */
package se.ur.android_player.database.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SavedItemsListFunction implements Function1 {
    public final int variant;

    public final SavedItemsDao_Impl dao;
    public final int profileId;
    public final List items;

    public SavedItemsListFunction(SavedItemsDao_Impl savedItemsDao_Impl, int i, List list, int i2) {
        // The caller sets the variant directly; for example 2 would still mean removeHistory.
        this.variant = i2;
        this.dao = savedItemsDao_Impl;
        this.profileId = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                SavedItemsDao_Impl savedItemsDao_Impl = this.dao;
                // getClass fails with NullPointerException on a null DAO before the removal runs.
                savedItemsDao_Impl.getClass();
                return SavedItemsDao.removeBookmarks(savedItemsDao_Impl, this.profileId, this.items, continuation);
            default:
                SavedItemsDao_Impl savedItemsDao_Impl2 = this.dao;
                savedItemsDao_Impl2.getClass();
                return SavedItemsDao.removeHistory(savedItemsDao_Impl2, this.profileId, this.items, continuation);
        }
    }
}
