/*
 * Restarts the ProductDetailsScreen composable with the product fields captured at construction: a
 * ProductDetailsState, an item list, text labels, availability and display flags, a window size
 * class, an AnnotatedString description, an Image, an optional Float rating, share and link
 * strings, and the onAction callback. Four change masks follow. The first gets bit 0 set, the next
 * two only go through updateChangedFlags, and the fourth goes on unchanged. The values reach
 * ProductDetailsScreen in the same order the constructor takes them.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Image;
import se.prinotix.android_player.composables.screens.productdetails.state.ProductDetailsState;

public final class ProductDetailsStateContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    /**
     * The fourth mask, forwarded as the final argument with no bit set and no updateChangedFlags
     * call.
     */
    public final int $$changed3;
    public final AnnotatedString annotatedDescription;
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
    public final String link;
    public final Function1 onAction;
    /**
     * A boxed Float passed on as it is, so a null reaches ProductDetailsScreen unchanged.
     */
    public final Float rating;
    /**
     * Holds the ProductDetailsState argument, passed first.
     */
    public final ProductDetailsState result;
    public final String seasonLabel;
    public final String shareUrl;
    public final boolean showPlayButton;
    public final boolean showRating;
    public final boolean showTrailerButton;
    public final String subtitle;
    public final String tagline;
    public final String title;
    /**
     * Holds the Image argument, passed right after annotatedDescription.
     */
    public final Image url;
    public final WindowSizeClass windowSizeClass;
    public final String year;

    /**
     * Takes 31 parameters: 27 values in ProductDetailsScreen's order, then four masks. Here
     * windowSizeClass sits after subtitle rather than near the front, so positions must be matched
     * by count.
     */
    public ProductDetailsStateContent(ProductDetailsState productDetailsState, List list, String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, String str6, WindowSizeClass windowSizeClass, String str7, boolean z3, boolean z4, boolean z5, AnnotatedString annotatedString, Image image, boolean z6, Float f, boolean z7, boolean z8, String str8, String str9, boolean z9, String str10, String str11, Function1 function1, int i, int i2, int i3, int i4) {
        this.result = productDetailsState;
        this.items = list;
        this.title = str;
        this.description = str2;
        this.genre = str3;
        this.year = str4;
        this.duration = str5;
        this.hasTrailer = z;
        this.isAvailable = z2;
        this.subtitle = str6;
        this.windowSizeClass = windowSizeClass;
        this.tagline = str7;
        this.isFree = z3;
        this.isNew = z4;
        this.showRating = z5;
        this.annotatedDescription = annotatedString;
        this.url = image;
        this.isLive = z6;
        this.rating = f;
        this.showPlayButton = z7;
        this.showTrailerButton = z8;
        this.seasonLabel = str8;
        this.episodeLabel = str9;
        this.isExpanded = z9;
        this.shareUrl = str10;
        this.link = str11;
        this.onAction = function1;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
        this.$$changed3 = i4;
    }

    @Override
    public Object invoke(Object _composer, Object _changed) {
      Composer composer = (Composer) _composer;
      ((Integer) _changed).getClass();
      // Example: masks (0, 2, 4, 1) arrive as updateChangedFlags(1), updateChangedFlags(2),
      // updateChangedFlags(4) and 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
      int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
      WindowSizeClass windowSizeClass = this.windowSizeClass;
      Function1 function1 = this.onAction;
      int i = this.$$changed3;
      ProductDetailsScreenKt.ProductDetailsScreen(this.result, this.items, this.title, this.description, this.genre, this.year, this.duration, this.hasTrailer, this.isAvailable, this.subtitle, windowSizeClass, this.tagline, this.isFree, this.isNew, this.showRating, this.annotatedDescription, this.url, this.isLive, this.rating, this.showPlayButton, this.showTrailerButton, this.seasonLabel, this.episodeLabel, this.isExpanded, this.shareUrl, this.link, function1, composer, changed, changed2, changed3, i);
      return Unit.INSTANCE;
    }
}
