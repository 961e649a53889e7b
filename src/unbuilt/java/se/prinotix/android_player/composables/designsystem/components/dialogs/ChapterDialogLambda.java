/*
 * Replays one chapter row of the chapters dialog when Compose restarts its scope, passing the
 * stored modifier, chapter, selection, progress and color back to ChapterRow. ChapterRow takes no
 * defaults mask, so only changed is stored. Its lowest bit is set and it goes through
 * updateChangedFlags on each call.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Chapter;

public final class ChapterDialogLambda implements Function2 {
    public final Modifier modifier;

    public final Chapter chapter;

    public final boolean selected;

    public final float progress;

    public final long color;

    public final int changed;

    public ChapterDialogLambda(Modifier modifier, Chapter chapter, boolean selected, float progress, long color, int changed) {
        this.modifier = modifier;
        this.chapter = chapter;
        this.selected = selected;
        this.progress = progress;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        URChaptersDialogKt.ChapterRow(this.modifier, this.chapter, this.selected, this.progress, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
