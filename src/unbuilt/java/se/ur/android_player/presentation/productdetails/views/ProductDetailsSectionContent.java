/*
 * Re-invokes a product details section composable with the stored BottomSheetViewModel and the
 * Composer passed to invoke: classId 0 gives the educational info section, and any other id gives
 * the work materials view.
 */
package se.ur.android_player.presentation.productdetails.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;

// Restart lambda that re-invokes one of the product details sections on recomposition.
public final class ProductDetailsSectionContent implements Function2 {
    public final int classId;
    public final BottomSheetViewModel $viewModel;
    public final int changedFlags;

    public ProductDetailsSectionContent(BottomSheetViewModel bottomSheetViewModel, int changed, int classId) {
        this.classId = classId;
        this.$viewModel = bottomSheetViewModel;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changedFlags;
        // Both invoke arguments are cast before the switch: the first must be a Composer and the
        // second an Integer, not just any Number, or ClassCastException is thrown.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.classId) {
            case 0: {
                // In either branch, changedFlags with its lowest bit set goes through
                // updateChangedFlags, so 2 becomes 3 and 3 stays 3.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ProductDetailsEducationalInfoViewKt.ProductDetailsEducationalInfo(this.$viewModel, composer, flags);
                return unit;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ProductDetailsWorkMaterialsViewKt.ProductDetailsWorkMaterialsView(this.$viewModel, composer, flags);
                return unit;
            }
        }
    }
}
