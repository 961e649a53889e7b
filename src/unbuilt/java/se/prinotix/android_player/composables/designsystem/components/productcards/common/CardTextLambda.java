/*
 * Captures all arguments of CardText: title, subtitle, modifier, optional count, six text lines,
 * tag and a duration in milliseconds, plus two changed-flag words and a default mask. When invoked
 * with a Composer, it calls CardText with them. Only the first flag word gets bit 0 set before
 * updateChangedFlags. The second word is updated as stored, and the default mask is passed on
 * untouched.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardTextLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    /**
     * Boxed Integer rather than int, so a null count can reach CardText.
     */
    public final Integer count;
    public final String firstLine;
    public final String secondLine;
    public final String thirdLine;
    public final String fourthLine;
    public final String fifthLine;
    public final String sixthLine;
    public final String tag;
    public final long durationMillis;
    /**
     * First changed word, which becomes CardText's first changed argument after bit 0 is set.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Passed unchanged as CardText's final argument; it never goes through updateChangedFlags.
     */
    public final int $default;

    public CardTextLambda(String title, String subtitle, Modifier modifier, Integer count, String firstLine, String secondLine, String thirdLine, String fourthLine, String fifthLine, String sixthLine, String tag, long durationMillis, int changedFlags, int changedFlags2, int $default) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.count = count;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.fourthLine = fourthLine;
        this.fifthLine = fifthLine;
        this.sixthLine = sixthLine;
        this.tag = tag;
        this.durationMillis = durationMillis;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).getClass();
        // The Composer's changed argument is only null-checked via getClass. For example, stored 0
        // becomes 1 before updateChangedFlags.
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Unlike the first word, no bit is ORed in here, so the second word reaches
        // updateChangedFlags exactly as stored.
        int $default = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        String str = this.title;
        long j = this.durationMillis;
        int i = this.$default;
        CardTextKt.CardText(str, this.subtitle, this.modifier, this.count, this.firstLine, this.secondLine, this.thirdLine, this.fourthLine, this.fifthLine, this.sixthLine, this.tag, j, composer, $changed2, $default, i);
        return Unit.INSTANCE;
    }
}
