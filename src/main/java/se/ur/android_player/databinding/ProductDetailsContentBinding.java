/*
 * Shared shape of the product details content binding: five included sub-layout bindings, two
 * Compose views and two view models. The constructor only stores the views it is given;
 * implementations map the inflated layout into them and implement both setters.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;
import se.ur.android_player.presentation.productdetails.viewmodel.SeasonSelectorViewModel;

public abstract class ProductDetailsContentBinding extends ViewDataBinding {
    public final ProductDetailsActionLayoutBinding actionLayout;

    public final ProductDetailsHeaderLayoutBinding headerLayout;

    public final ProductDetailsInfoLayoutBinding infoLayout;

    public final ComposeView itemInfoHeader;

    public final ProductDetailsPlayLayoutBinding playLayout;

    public final ProductDetailsEpisodesLayoutBinding seasonEpisodeSelectorLayout;

    public final ComposeView versions;

    public SeasonSelectorViewModel mSeasonSelectorViewModel;

    public ProductDetailsViewModel mProductDetailsViewModel;

    public ProductDetailsContentBinding(Object _bindingComponent, View _root,
            ProductDetailsActionLayoutBinding actionLayout,
            ProductDetailsHeaderLayoutBinding headerLayout, ProductDetailsInfoLayoutBinding infoLayout,
            ComposeView itemInfoHeader, ProductDetailsPlayLayoutBinding playLayout,
            ProductDetailsEpisodesLayoutBinding seasonEpisodeSelectorLayout, ComposeView versions) {
        // Six observable slots, one for each local id that implementations handle in
        // onFieldChange.
        super(_bindingComponent, _root, 6);
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.itemInfoHeader = itemInfoHeader;
        this.playLayout = playLayout;
        this.seasonEpisodeSelectorLayout = seasonEpisodeSelectorLayout;
        this.versions = versions;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind rather than applying it
     * at once.
     */
    public abstract void setSeasonSelectorViewModel(SeasonSelectorViewModel seasonSelectorViewModel);

    /**
     * The product details model also supplies the play include's model during binding.
     */
    public abstract void setProductDetailsViewModel(ProductDetailsViewModel productDetailsViewModel);
}
