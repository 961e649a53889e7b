/*
 * Re-invokes one of twelve composables, chosen by classId, with three stored arguments plus the
 * Composer given to invoke. Ids 0 to 10 each map to one composable, and any other id falls through
 * to TextBlock. The three Object fields are untyped slots whose meaning depends on classId, and
 * each case casts them to the types its composable needs. Every case passes changedFlags with its
 * lowest bit set through updateChangedFlags and returns Unit.
 */
package se.ur.android_player.presentation.productdetails.views;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.paging.compose.LazyPagingItems;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Version;
import se.ur.android_player.domain.model.startpage.StartPageItem;
import se.ur.android_player.domain.model.startpage.StartPageNavBarType;
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;
import se.prinotix.android_player.composables.designsystem.components.dialogs.URCheckMarkDialogKt;
import se.prinotix.android_player.composables.designsystem.components.productcards.URFeaturedSingleCardKt;
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupScreenKt;
import se.prinotix.android_player.composables.screens.agegroup.ScreenConfiguration;
import se.prinotix.android_player.composables.screens.productdetails.AvailableVersionsViewKt;
import se.prinotix.android_player.composables.screens.productdetails.ImageLayoutKt;
import se.prinotix.android_player.composables.screens.productlisting.ProductListingScreenKt;
import se.prinotix.android_player.composables.screens.settings.SettingsScreenKt;
import se.prinotix.android_player.composables.screens.startpage.StartPageScreenKt;
import se.prinotix.android_player.composables.screens.startpage.blocks.CategoryHeaderBlockKt;
import se.prinotix.android_player.composables.screens.startpage.blocks.LinkBlockKt;
import se.prinotix.android_player.composables.screens.startpage.blocks.TextBlockKt;

// Restart lambda shared by several composables; classId selects which one is re-invoked.
public final class ProductDetailsComposableLambda implements Function2 {
    public final int classId;
    /**
     * In every case except 2, $screenTitle, $viewState and $subTitle supply the first, second and
     * third arguments; in case 2 $subTitle is second and $viewState third. A value of the wrong
     * type for the chosen classId makes invoke throw ClassCastException.
     */
    public final Object $screenTitle;
    public final Object $viewState;
    public final Object $subTitle;
    public final int changedFlags;

    /**
     * In this general constructor the caller picks classId and must supply values that match that
     * case's casts; note that changed comes first in the parameter list, ahead of classId.
     */
    public ProductDetailsComposableLambda(int changed, int classId, Object screenTitle, Object viewState, Object subTitle) {
        this.classId = classId;
        this.$screenTitle = screenTitle;
        this.$viewState = viewState;
        this.$subTitle = subTitle;
        this.changedFlags = changed;
    }

    /**
     * This constructor is fixed to classId 2. It stores the Function0 in $subTitle and the
     * ComposableLambdaImpl in $viewState, the slots case 2 reads them back from, so swapping these
     * assignments would break the casts.
     */
    public ProductDetailsComposableLambda(Modifier modifier, Function0 function0, ComposableLambdaImpl composableLambda, int changed) {
        this.classId = 2;
        this.$screenTitle = modifier;
        this.$subTitle = function0;
        this.$viewState = composableLambda;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // changedFlags is read once here; each case ORs in 1, so a stored 6 reaches
        // updateChangedFlags as 7, and a stored 7 stays 7.
        int changed = this.changedFlags;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.classId) {
            case 0: {
                // Passes the ShowSnackbarEvent in $screenTitle, the SnackbarHostState in
                // $viewState and the Function0 in $subTitle to showSnackbarEvent.
                ProductDetailsScreenKt.showSnackbarEvent((ProductDetailsViewModel.ShowSnackbarEvent) this.$screenTitle, (SnackbarHostState) this.$viewState, (Function0) this.$subTitle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PaddingValues paddingValues = (PaddingValues) this.$viewState;
                TextStyle textStyle = (TextStyle) this.$subTitle;
                // Expects a String, PaddingValues and a TextStyle in the three slots.
                URCheckMarkDialogKt.SectionHeader((String) this.$screenTitle, paddingValues, textStyle, composer, flags);
                return unit;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Object subTitle = this.$subTitle;
                // Reads $subTitle as the Function0 and $viewState as the content lambda, matching
                // the four-argument constructor.
                URFeaturedSingleCardKt.featuredSingleCardContainer((Modifier) this.$screenTitle, (Function0) subTitle, (ComposableLambdaImpl) viewState, composer, flags);
                return unit;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Function1 function1 = (Function1) this.$subTitle;
                // This ScreenConfiguration is the agegroup type, not the startpage type that case
                // 8 casts to; passing one where the other is expected fails the cast.
                AgeGroupScreenKt.FeaturedCollectionRow((StartPageItem.FeaturedCollection) this.$screenTitle, (ScreenConfiguration) viewState, function1, composer, flags);
                return unit;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Function2 function2 = (Function2) this.$subTitle;
                // $screenTitle must be an ArrayList itself, not just any List, and $viewState the
                // Version shown with it.
                AvailableVersionsViewKt.AvailableVersionButtons((ArrayList) this.$screenTitle, (Version) viewState, function2, composer, flags);
                return unit;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String str = (String) this.$viewState;
                Function0 function0 = (Function0) this.$subTitle;
                // Takes two Strings and a Function0.
                ImageLayoutKt.availabilityOverlay((String) this.$screenTitle, str, function0, composer, flags);
                return unit;
            }
            case 6: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Function1 function1 = (Function1) this.$subTitle;
                // Needs LazyPagingItems, a WindowSizeClass and a Function1.
                ProductListingScreenKt.ProductListingScreen((LazyPagingItems) this.$screenTitle, (WindowSizeClass) viewState, function1, composer, flags);
                return unit;
            }
            case 7: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Function1 function1 = (Function1) this.$subTitle;
                // Here $viewState is read as a Function2 and $subTitle as a Function1.
                SettingsScreenKt.SettingsList((List) this.$screenTitle, (Function2) viewState, function1, composer, flags);
                return unit;
            }
            case 8: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Function2 function2 = (Function2) this.$subTitle;
                // Uses the startpage ScreenConfiguration, written out in full because the short
                // name is imported for the agegroup type.
                StartPageScreenKt.showAgeGroupsNavBar((StartPageNavBarType.AgeGroupsNavBar) this.$screenTitle, (se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration) viewState, function2, composer, flags);
                return unit;
            }
            case 9: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Function1 function1 = (Function1) this.$subTitle;
                // Each block case takes its item from $screenTitle, a Modifier from $viewState and
                // a Function1 from $subTitle.
                CategoryHeaderBlockKt.CategoryHeaderBlock((StartPageItem.CategoryHeaderItem) this.$screenTitle, (Modifier) viewState, function1, composer, flags);
                return unit;
            }
            case 10: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Function1 function1 = (Function1) this.$subTitle;
                // Same slot layout as case 9, with a LinkBlockItem in $screenTitle.
                LinkBlockKt.LinkBlock((StartPageItem.LinkBlockItem) this.$screenTitle, (Modifier) viewState, function1, composer, flags);
                return unit;
            }
            // Reached for classId 11 and for any id outside 0 to 10, including negatives; here
            // $viewState is the WindowSizeClass and $subTitle the Modifier.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Object viewState = this.$viewState;
                Object subTitle = this.$subTitle;
                TextBlockKt.TextBlock((StartPageItem.TextBlockItem) this.$screenTitle, (WindowSizeClass) viewState, (Modifier) subTitle, composer, flags);
                return unit;
            }
        }
    }
}
