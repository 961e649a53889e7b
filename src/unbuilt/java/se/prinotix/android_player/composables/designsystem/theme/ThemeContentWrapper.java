/*
 * Composable body that wraps a content lambda in one of three UrTheme styles, picked by variant.
 * Compose calls invoke with a Composer, and the stored theme, content and changed mask are passed
 * on so the themed content can be redrawn with the same inputs.
 */
package se.prinotix.android_player.composables.designsystem.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContentWrapper implements Function2 {
    public final int variant;
    public final UrTheme theme;
    public final ComposableLambdaImpl content;
    public final int changed;

    public ThemeContentWrapper(UrTheme theme, ComposableLambdaImpl content, int changed, int variant) {
        this.variant = variant;
        this.theme = theme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        UrTheme urTheme = this.theme;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        int changedFlags = this.changed;
        int selected = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        UrTheme instance = UrTheme.INSTANCE;
        // The variant picks which theme wraps the content.
        switch (selected) {
            case 0:
                urTheme.defaultTheme(composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                urTheme.mediaPlayerTheme(composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                urTheme.childWorld(composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
