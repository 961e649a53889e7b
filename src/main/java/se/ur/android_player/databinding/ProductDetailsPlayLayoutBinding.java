/*
 * Abstract binding for the play layout. It exposes the animation view and the play button and
 * holds the PlayButtonViewModel in mViewModel. A subclass supplies setViewModel, which applies
 * that view model to the views.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import se.ur.android_player.presentation.productdetails.viewmodel.PlayButtonViewModel;

public abstract class ProductDetailsPlayLayoutBinding extends ViewDataBinding {

    public final LottieAnimationView playAnimation;
    public final Button playButton;
    public PlayButtonViewModel mViewModel;

    public ProductDetailsPlayLayoutBinding(Object _bindingComponent, View _root,
            LottieAnimationView playAnimation, Button playButton) {
        // The 4 is the number of observable slots that a subclass may register changes through.
        super(_bindingComponent, _root, 4);
        this.playAnimation = playAnimation;
        this.playButton = playButton;
    }

    public abstract void setViewModel(PlayButtonViewModel viewModel);
}
