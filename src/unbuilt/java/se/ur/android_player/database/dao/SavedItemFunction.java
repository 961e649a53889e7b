/*
 * Wraps one of two DAO calls as a Function1 that takes a Continuation. Variant 0, from the first
 * constructor, adds a bookmark through SavedItemsDao. Variant 1 saves a search history entry
 * through SearchHistoryDao. The fields hold the DAO and arguments until invoke runs the chosen
 * call.
 */
package se.ur.android_player.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import se.ur.android_player.database.entity.SearchHistoryEntity;
import se.ur.android_player.domain.model.Product;

public final class SavedItemFunction implements Function1 {
    public final int variant;

    public final Object target;
    public final int profileId;
    public final Object item;

    public SavedItemFunction(SavedItemsDao_Impl savedItemsDao_Impl, int i, Product product) {
        this.variant = 0;
        this.target = savedItemsDao_Impl;
        this.profileId = i;
        this.item = product;
    }

    /**
     * The argument order differs from the first constructor, but both constructors store into the
     * same named fields.
     */
    public SavedItemFunction(SearchHistoryDao_Impl searchHistoryDao_Impl, SearchHistoryEntity searchHistoryEntity, int i) {
        this.variant = 1;
        this.target = searchHistoryDao_Impl;
        this.item = searchHistoryEntity;
        this.profileId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                SavedItemsDao_Impl savedItemsDao_Impl = (SavedItemsDao_Impl) this.target;
                savedItemsDao_Impl.getClass();
                return SavedItemsDao.addBookmark(savedItemsDao_Impl, this.profileId, (Product) this.item, continuation);
            // Any variant other than 0 takes this branch; the constructors set only 0 or 1.
            default:
                SearchHistoryDao_Impl searchHistoryDao_Impl = (SearchHistoryDao_Impl) this.target;
                // getClass dereferences the DAO, so a null target throws NullPointerException here
                // before the save runs.
                searchHistoryDao_Impl.getClass();
                return SearchHistoryDao.saveToSearchHistory(searchHistoryDao_Impl, (SearchHistoryEntity) this.item, this.profileId, continuation);
        }
    }
}
