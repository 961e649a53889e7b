/*
 * Holds the arguments for either an error layout or a season selector, and replays the matching
 * composable when invoked with a Composer. Variant 0 calls ErrorViewLayout with a Modifier and
 * ErrorViewContent. Variant 1 calls SeasonSelectorForSeasons with a List of seasons and the
 * selected Season. The generic slots first and second and the two flag ints change meaning with
 * the variant.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Season;
import se.prinotix.android_player.composables.screens.productdetails.SeasonSelectorKt;

public final class ErrorOrSeasonLambda implements Function2 {
    public final int variant;
    public final int index;
    public final boolean enabled;
    /**
     * Variant 0 stores a Modifier here and variant 1 a List. second is ErrorViewContent or the
     * selected Season, in the same way.
     */
    public final Object first;
    public final Object second;
    public final Function0 onClick;
    /**
     * For variant 0 this is an int argument to ErrorViewLayout. For variant 1 it is the changed
     * word.
     */
    public final int flags;
    /**
     * For variant 0 this is the changed word. For variant 1 it is passed unchanged as the last
     * argument.
     */
    public final int lastFlags;

    public ErrorOrSeasonLambda(int index, boolean enabled, List first, Season second, Function0 onClick, int flags, int lastFlags) {
        this.variant = 1;
        this.index = index;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.flags = flags;
        this.lastFlags = lastFlags;
    }

    /**
     * The constructor order (first, second, index, flags, enabled, onClick) differs from the
     * season variant's order. invoke relies on each constructor filling the fields as shown.
     */
    public ErrorOrSeasonLambda(Modifier first, ErrorViewContent second, int index, int flags, boolean enabled, Function0 onClick, int lastFlags) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.index = index;
        this.flags = flags;
        this.enabled = enabled;
        this.onClick = onClick;
        this.lastFlags = lastFlags;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        int variant = this.variant;
        Composer composer = (Composer) firstValue;
        ((Number) secondValue).getClass();
        switch (variant) {
            case 0: {
                // Bit 0 is set on lastFlags, so stored 2 reaches updateChangedFlags as 3. flags
                // goes to ErrorViewLayout as a plain int.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.lastFlags | 1);
                ErrorViewContent errorViewContent = (ErrorViewContent) this.second;
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                URErrorViewKt.ErrorViewLayout((Modifier) this.first, errorViewContent, this.index, this.flags, enabled, onClick, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                // In this branch the roles reverse: flags gets bit 0 set and is updated, while
                // lastFlags is passed through unchanged.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 onSeasonSelected = this.onClick;
                int $default = this.lastFlags;
                SeasonSelectorKt.SeasonSelectorForSeasons(this.index, this.enabled, (List) this.first, (Season) this.second, onSeasonSelected, composer, $changed, $default);
                return Unit.INSTANCE;
            }
        }
    }
}
