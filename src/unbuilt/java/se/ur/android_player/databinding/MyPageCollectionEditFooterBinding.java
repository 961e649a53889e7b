/*
 * Holds the action button of the collection edit footer and the MyPageCollectionViewModel it
 * reflects. The constructor reserves two observed-field slots, which
 * MyPageCollectionEditFooterBindingImpl uses for the button's enabled and text flows.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel;

public abstract class MyPageCollectionEditFooterBinding extends ViewDataBinding {

    public final Button actionButton;

    public MyPageCollectionViewModel mViewModel;

    public MyPageCollectionEditFooterBinding(
            final Object bindingComponent, final View root_,
            final Button actionButton) {
        super(bindingComponent,root_, 2
        );
        this.actionButton = actionButton;
    }

    public abstract void setMyPageCollectionViewModel(
            final MyPageCollectionViewModel viewModel);
}
