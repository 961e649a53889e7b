/*
 * Restarts the productImage composable with the image, display flags, optional Float, modifier,
 * four strings and dismiss callback captured at construction. Of the three ints, the constructor's
 * first gets bit 0 set and goes through updateChangedFlags, the second is only passed through
 * updateChangedFlags, and the third is passed as it stands.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Image;

public final class ImageLayoutContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Image image;
    public final boolean showOverlay;
    public final Float onClick;
    public final boolean showLabel;
    public final boolean aspectRatio;
    public final boolean enabled;
    public final Modifier modifier;
    public final String strIdLabels;
    public final String strSupportingLabels;
    public final String iconRes;
    public final String contentDescription;
    public final Function0 onDismissed;
    public final int invokedTimesDismissDialog;

    /**
     * Mind the int order: i is stored in $$changed1 and i2 in $$changed, so the first int, not the
     * field named $$changed, is the one that gets bit 0 in invoke.
     */
    public ImageLayoutContent(Image image, boolean z, Float f, boolean z2, boolean z3, boolean z4, Modifier modifier, String str, String str2, String str3, String str4, Function0 function0, int i, int i2, int i3) {
        this.image = image;
        this.showOverlay = z;
        this.onClick = f;
        this.showLabel = z2;
        this.aspectRatio = z3;
        this.enabled = z4;
        this.modifier = modifier;
        this.strIdLabels = str;
        this.strSupportingLabels = str2;
        this.iconRes = str3;
        this.contentDescription = str4;
        this.onDismissed = function0;
        this.$$changed1 = i;
        this.$$changed = i2;
        this.invokedTimesDismissDialog = i3;
    }

    @Override
    public Object invoke(Object _composer, Object _changed) {
      Composer composer = (Composer) _composer;
      ((Integer) _changed).getClass();
      // Example: with i = 4, i2 = 0 and i3 = 2, productImage receives updateChangedFlags(5),
      // updateChangedFlags(0) and 2.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
      int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed);
      int i = this.invokedTimesDismissDialog;
      Function0 function0 = this.onDismissed;
      ImageLayoutKt.productImage(this.image, this.showOverlay, this.onClick, this.showLabel, this.aspectRatio, this.enabled, this.modifier, this.strIdLabels, this.strSupportingLabels, this.iconRes, this.contentDescription, function0, composer, changed, changed2, i);
      return Unit.INSTANCE;
    }
}
