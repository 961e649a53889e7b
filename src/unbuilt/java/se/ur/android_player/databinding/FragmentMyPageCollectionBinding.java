/*
 * Declares the binding type for the saved items collection screen. It holds three included layout
 * bindings (header, footer and empty list), the RecyclerView, and the two view models that a
 * subclass binds.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ur.android_player.presentation.mypage.collection.EmptySavedItemsListViewModel;
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel;

public abstract class FragmentMyPageCollectionBinding extends ViewDataBinding {
    public static final int rootId = 0;

    public final MyPageCollectionEditFooterBinding footerBinding;

    public final MyPageCollectionEditHeaderBinding headerBinding;

    public final SavedItemsEmptyListLayoutBinding emptyListBinding;

    public final RecyclerView recyclerView;

    /**
     * Last values given to the setters, which executeBindings() in the implementation reads.
     */
    public EmptySavedItemsListViewModel mEmptyListViewModel;

    public MyPageCollectionViewModel mViewModel;

    public FragmentMyPageCollectionBinding(Object component, View root, MyPageCollectionEditFooterBinding footerBinding, MyPageCollectionEditHeaderBinding headerBinding, SavedItemsEmptyListLayoutBinding emptyListBinding, RecyclerView recyclerView) {
        // 5 is the number of local fields observed: ids 0 to 4 in the implementation's
        // onFieldChange cover two flows and the three included bindings.
        super(component, root, 5);
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.emptyListBinding = emptyListBinding;
        this.recyclerView = recyclerView;
    }

    public abstract void setEmptyListViewModel(EmptySavedItemsListViewModel emptySavedItemsListViewModel);

    public abstract void setViewModel(MyPageCollectionViewModel myPageCollectionViewModel);
}
