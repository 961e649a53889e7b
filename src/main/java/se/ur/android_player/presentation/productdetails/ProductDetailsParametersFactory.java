/*
 * Builds a Koin ParametersHolder for product details on demand: each invoke packs the stored
 * identifier, the pushedToTop flag and the Uri into a new holder.
 */
package se.ur.android_player.presentation.productdetails;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import se.ur.android_player.domain.model.ProductIdentifier;

public final class ProductDetailsParametersFactory implements Function0<ParametersHolder> {
    public final ProductIdentifier $identifier;
    public final boolean $pushedToTop;
    public final Uri $uri;

    public ProductDetailsParametersFactory(ProductIdentifier productIdentifier, boolean pushedToTop, Uri uri) {
        this.$identifier = productIdentifier;
        this.$pushedToTop = pushedToTop;
        this.$uri = uri;
    }

    @Override
    public final ParametersHolder invoke() {
        // Consumers that read parameters by index depend on this order: identifier first, then the
        // boxed Boolean, then the Uri.
        return ParametersHolderKt.parametersOf(this.$identifier, Boolean.valueOf(this.$pushedToTop), this.$uri);
    }
}
