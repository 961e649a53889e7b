/*
 * Restarts the ProductInfo composable with the product fields captured at construction: the
 * modifier, screen configuration, window size class, item list, text labels, availability and
 * display flags, an AnnotatedString description, an Image, an optional Float rating, share and
 * link strings, and the onAction callback. Compose calls invoke with a Composer and an Integer
 * mask. Each of the three stored change masks goes through updateChangedFlags, and only the first
 * also gets bit 0 set. The values reach ProductInfo in exactly the order the constructor takes
 * them.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Image;

public final class ProductDetailsScreenContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final AnnotatedString annotatedDescription;
    public final ProductDetailsScreenConfiguration configuration;
    public final String description;
    public final String duration;
    public final String episodeLabel;
    public final String genre;
    public final boolean hasTrailer;
    public final boolean isAvailable;
    public final boolean isExpanded;
    public final boolean isFree;
    public final boolean isLive;
    public final boolean isNew;
    public final List items;
    public final Function1 onAction;
    /**
     * Holds the Modifier given first to the constructor; it is also passed first to ProductInfo.
     */
    public final Modifier onClick;
    /**
     * A boxed Float passed on without unboxing, so a null here reaches ProductInfo as null.
     */
    public final Float rating;
    /**
     * Holds the Image argument, passed to ProductInfo right after showRating.
     */
    public final Image result;
    public final String seasonLabel;
    public final String shareUrl;
    public final boolean showPlayButton;
    public final boolean showRating;
    public final boolean showTrailerButton;
    public final String subtitle;
    public final String tagline;
    public final String title;
    public final String url;
    public final WindowSizeClass windowSizeClass;
    public final String year;

    /**
     * Takes 31 parameters: 28 values in ProductInfo's argument order, then three change masks.
     * Swapping neighbouring booleans or strings still compiles, so match positions by count.
     */
    public ProductDetailsScreenContent(Modifier modifier, ProductDetailsScreenConfiguration productDetailsScreenConfiguration, WindowSizeClass windowSizeClass, List list, String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, String str6, String str7, boolean z3, boolean z4, AnnotatedString annotatedString, boolean z5, Image image, boolean z6, Float f, boolean z7, boolean z8, String str8, String str9, boolean z9, String str10, String str11, Function1 function1, int i, int i2, int i3) {
        this.onClick = modifier;
        this.configuration = productDetailsScreenConfiguration;
        this.windowSizeClass = windowSizeClass;
        this.items = list;
        this.title = str;
        this.description = str2;
        this.genre = str3;
        this.year = str4;
        this.duration = str5;
        this.hasTrailer = z;
        this.isAvailable = z2;
        this.subtitle = str6;
        this.tagline = str7;
        this.isFree = z3;
        this.isNew = z4;
        this.annotatedDescription = annotatedString;
        this.showRating = z5;
        this.result = image;
        this.isLive = z6;
        this.rating = f;
        this.showPlayButton = z7;
        this.showTrailerButton = z8;
        this.seasonLabel = str8;
        this.episodeLabel = str9;
        this.isExpanded = z9;
        this.shareUrl = str10;
        this.url = str11;
        this.onAction = function1;
        // This is the mask that gets bit 0 in invoke; $$changed1 and $$changed2 only go through
        // updateChangedFlags.
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
    }

    @Override
    public Object invoke(Object _composer, Object _changed) {
      Composer composer = (Composer) _composer;
      ((Integer) _changed).getClass();
      // Example: masks (2, 16, 0) reach ProductInfo as updateChangedFlags(3),
      // updateChangedFlags(16) and updateChangedFlags(0).
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
      int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
      ProductDetailsScreenConfiguration productDetailsScreenConfiguration = this.configuration;
      WindowSizeClass windowSizeClass = this.windowSizeClass;
      String str = this.url;
      Function1 function1 = this.onAction;
      // A new ProductInfo parameter needs a field, a constructor parameter in the matching slot
      // and an argument in the same position in this call.
      ProductDetailsScreenKt.ProductInfo(this.onClick, productDetailsScreenConfiguration, windowSizeClass, this.items, this.title, this.description, this.genre, this.year, this.duration, this.hasTrailer, this.isAvailable, this.subtitle, this.tagline, this.isFree, this.isNew, this.annotatedDescription, this.showRating, this.result, this.isLive, this.rating, this.showPlayButton, this.showTrailerButton, this.seasonLabel, this.episodeLabel, this.isExpanded, this.shareUrl, str, function1, composer, changed, changed2, changed3);
      return Unit.INSTANCE;
    }
}
