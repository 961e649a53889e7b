/*
 * Turns a count into a Boolean that is true only when the stored flag is set and the Integer
 * argument is above zero: flag true with 3 gives true, with 0 gives false.
 */
package se.ur.android_player.presentation.productcollection;

import kotlin.jvm.functions.Function1;

public final class ProductCollectionVisibilityPredicate implements Function1 {
    public final boolean $hideCollectionButtonsForIos;

    public ProductCollectionVisibilityPredicate(boolean hideCollectionButtonsForIos) {
        this.$hideCollectionButtonsForIos = hideCollectionButtonsForIos;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // With the flag false the count is never unboxed, so a null argument gives false instead
        // of throwing.
        return Boolean.valueOf(this.$hideCollectionButtonsForIos && num.intValue() > 0);
    }
}
