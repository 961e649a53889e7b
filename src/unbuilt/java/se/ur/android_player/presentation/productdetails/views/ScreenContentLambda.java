/*
 * Re-invokes one of nine composables chosen by classId, feeding it four stored values plus the
 * Composer given to invoke. Ids 0 to 7 each have their own case, and any other id goes to
 * showCategoriesNavBar. The four Object fields are slots whose types depend on the case, which
 * casts them on each call. Every case passes changedFlags with its lowest bit set through
 * updateChangedFlags.
 */
package se.ur.android_player.presentation.productdetails.views;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.PagedViewState;
import se.ur.android_player.domain.model.ViewState;
import se.ur.android_player.domain.model.startpage.StartPageNavBarType;
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;
import se.prinotix.android_player.composables.designsystem.components.productcards.URGridCardKt;
import se.prinotix.android_player.composables.designsystem.components.productcards.URStartPageFeaturedListItemCardKt;
import se.prinotix.android_player.composables.designsystem.components.viewstate.URPagedViewStateScreenKt;
import se.prinotix.android_player.composables.designsystem.components.viewstate.URViewStateScreenKt;
import se.prinotix.android_player.composables.screens.productdetails.InfoHeaderViewKt;
import se.prinotix.android_player.composables.screens.settings.SettingsScreenKt;
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration;
import se.prinotix.android_player.composables.screens.startpage.StartPageScreenKt;

// Restart lambda shared by several composables; classId selects which one is re-invoked.
public final class ScreenContentLambda implements Function2 {
    public final int classId;
    /**
     * In every case but 7 the slots supply arguments in the order $screenTitle, $headline,
     * $subTitle, $modifier; a value of the wrong type for the chosen case makes invoke throw
     * ClassCastException.
     */
    public final Object $screenTitle;
    public final Object $headline;
    public final Object $subTitle;
    public final Object $modifier;
    public final int changedFlags;

    /**
     * In this general constructor classId comes last, and the four values must match the casts of
     * that case.
     */
    public ScreenContentLambda(Object screenTitle, Object headline, Object subTitle, Object modifier, int changed, int classId) {
        this.classId = classId;
        this.$screenTitle = screenTitle;
        this.$headline = headline;
        this.$subTitle = subTitle;
        this.$modifier = modifier;
        this.changedFlags = changed;
    }

    /**
     * This constructor is fixed to classId 7. It puts the Function2 into $modifier and the
     * Function1 into $subTitle, the crossed slots case 7 reads from, so PlayerSettingsSection
     * still receives List, Modifier, Function2, Function1 in order.
     */
    public ScreenContentLambda(List list, Modifier modifier, Function2 function2, Function1 function1, int changed) {
        this.classId = 7;
        this.$screenTitle = list;
        this.$headline = modifier;
        this.$modifier = function2;
        this.$subTitle = function1;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changedFlags;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.classId) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object headline = this.$headline;
                // Both trailing slots are Function1 values here, so swapping them would still pass
                // the casts but hand each callback to the wrong parameter.
                ProductDetailsScreenKt.ProductDetailsScreen((ProductDetailsViewModel) this.$screenTitle, (WindowSizeClass) headline, (Function1) this.$subTitle, (Function1) this.$modifier, composer, flags);
                return unit;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object headline = this.$headline;
                // Takes three Strings followed by a Function0.
                URGridCardKt.GridCard((String) this.$screenTitle, (String) headline, (String) this.$subTitle, (Function0) this.$modifier, composer, flags);
                return unit;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object headline = this.$headline;
                // Takes the same three Strings as case 1, but the last slot is a Modifier instead
                // of a Function0.
                URStartPageFeaturedListItemCardKt.FeaturedListItemText((String) this.$screenTitle, (String) headline, (String) this.$subTitle, (Modifier) this.$modifier, composer, flags);
                return unit;
            }
            // Cases 3 and 4 share one layout and differ only in taking a PagedViewState or a
            // ViewState from $screenTitle.
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object headline = this.$headline;
                Object subTitle = this.$subTitle;
                URPagedViewStateScreenKt.URPagedViewStateScreen((PagedViewState) this.$screenTitle, (WindowSizeClass) headline, (Function0) subTitle, (ComposableLambdaImpl) this.$modifier, composer, flags);
                return unit;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object headline = this.$headline;
                Object subTitle = this.$subTitle;
                // $modifier holds the ComposableLambdaImpl content here as well.
                URViewStateScreenKt.URViewStateScreen((ViewState) this.$screenTitle, (WindowSizeClass) headline, (Function0) subTitle, (ComposableLambdaImpl) this.$modifier, composer, flags);
                return unit;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object subTitle = this.$subTitle;
                String str = (String) this.$modifier;
                // All four slots are Strings, so the casts cannot catch values stored in the wrong
                // order.
                InfoHeaderViewKt.InfoHeaderView((String) this.$screenTitle, (String) this.$headline, (String) subTitle, str, composer, flags);
                return unit;
            }
            case 6: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object headline = this.$headline;
                // Takes List, Function2, Function1 and Function0, sharing its first three types
                // with case 7 but without a Modifier and in plain slot order.
                SettingsScreenKt.DebugSettingsSection((List) this.$screenTitle, (Function2) headline, (Function1) this.$subTitle, (Function0) this.$modifier, composer, flags);
                return unit;
            }
            case 7: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SettingsScreenKt.PlayerSettingsSection((List) this.$screenTitle, (Modifier) this.$headline, (Function2) this.$modifier, (Function1) this.$subTitle, composer, flags);
                return unit;
            }
            // Reached for classId 8 and above or any negative id; $headline must be the startpage
            // ScreenConfiguration.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                StartPageScreenKt.showCategoriesNavBar((StartPageNavBarType.CategoriesNavBar) this.$screenTitle, (ScreenConfiguration) this.$headline, (Function1) this.$subTitle, (Function0) this.$modifier, composer, flags);
                return unit;
            }
        }
    }
}
