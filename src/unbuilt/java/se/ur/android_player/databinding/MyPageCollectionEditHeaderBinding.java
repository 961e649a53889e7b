/*
 * Holds the select-all check box of the collection edit header and the MyPageCollectionViewModel
 * it reflects. The constructor reserves one observed-field slot, which
 * MyPageCollectionEditHeaderBindingImpl uses for the allItemsSelected flow.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel;

public abstract class MyPageCollectionEditHeaderBinding extends ViewDataBinding {

    public final CheckBox selectAllBox;

    public MyPageCollectionViewModel mViewModel;

    public MyPageCollectionEditHeaderBinding(
            final Object bindingComponent, final View root_,
            final CheckBox selectAllBox) {
        super(bindingComponent,root_, 1
        );
        this.selectAllBox = selectAllBox;
    }

    public abstract void setMyPageCollectionViewModel(
            final MyPageCollectionViewModel viewModel);
}
