/*
 * Replays one of two composables from stored arguments. Id 0 calls URImageWithSelection and id 1
 * calls ProfileButton. Each constructor fixes its id and fills the two Object slots with the types
 * its branch later casts. In the image branch flags carries the changed bits and effectiveDpi is a
 * plain argument. In the profile branch effectiveDpi carries the changed bits and flags is passed
 * last unchanged.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Profile;
import se.prinotix.android_player.composables.screens.settings.profileselection.ProfileButtonsViewKt;

public final class ProfileOrImageLambda implements Function2 {
    /**
     * A ContentScale for id 0 and the click action for id 1.
     */
    public final Object alphaRef;
    /**
     * The image URL string for id 0 and the Profile for id 1.
     */
    public final Object colorFilter;
    /**
     * A plain int for URImageWithSelection. For ProfileButton it gets the lowest bit set and is
     * run through updateChangedFlags.
     */
    public final int effectiveDpi;
    public final int flags;
    public final int id;
    public final Modifier modifier;
    public final boolean selected;

    /**
     * Always id 0. The url and contentScale go into the slots that the image branch casts back to
     * String and ContentScale.
     */
    public ProfileOrImageLambda(Modifier modifier, int effectiveDpi, boolean selected, String url, ContentScale contentScale, int flags) {
        this.id = 0;
        this.modifier = modifier;
        this.effectiveDpi = effectiveDpi;
        this.selected = selected;
        this.colorFilter = url;
        this.alphaRef = contentScale;
        this.flags = flags;
    }

    /**
     * Always id 1. The profile and action are stored so that the default branch's Profile and
     * Function0 casts succeed.
     */
    public ProfileOrImageLambda(Profile profile, Modifier modifier, boolean selected, Function0 action, int effectiveDpi, int flags) {
        this.id = 1;
        this.colorFilter = profile;
        this.modifier = modifier;
        this.selected = selected;
        this.alphaRef = action;
        this.effectiveDpi = effectiveDpi;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                String url = (String) this.colorFilter;
                ContentScale contentScale = (ContentScale) this.alphaRef;
                // flags | 1 sets the lowest bit, so 2 becomes 3 before updateChangedFlags adjusts
                // it.
                URImageKt.URImageWithSelection(this.modifier, this.effectiveDpi, this.selected, url, contentScale, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // The constructors set only ids 0 and 1, so this branch serves id 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // effectiveDpi supplies the changed bits here, and flags is handed on last without
                // adjustment.
                ProfileButtonsViewKt.ProfileButton((Profile) this.colorFilter, this.modifier, this.selected, (Function0) this.alphaRef, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
