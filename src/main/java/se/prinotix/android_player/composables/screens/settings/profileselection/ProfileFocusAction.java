/*
 * Builds a no-argument callback that selects the captured profile unless it is already the
 * selected one. When the captured selected id is null or differs from the profile's id, it sets
 * the shared animation state to SELECTED_PROFILE_FOCUSED and then calls onSelect with the profile.
 * Otherwise it does nothing. Both switch branches run the same steps, so classId does not change
 * the outcome.
 */
package se.prinotix.android_player.composables.screens.settings.profileselection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import se.ur.android_player.domain.model.Profile;

public final class ProfileFocusAction implements Function0 {
    public final int classId;
    /**
     * Shared with the code that built this action; invoke only ever writes
     * SELECTED_PROFILE_FOCUSED into it.
     */
    public final MutableState<AnimationState> $animationState;
    public final Profile $profile;
    public final Integer $selectedId;
    public final Function1<Profile, Unit> $onSelect;

    public ProfileFocusAction(Integer num, Profile profile, Function1 function1, MutableState mutableState, int i) {
        this.classId = i;
        this.$selectedId = num;
        this.$profile = profile;
        this.$onSelect = function1;
        this.$animationState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Profile profile = this.$profile;
                Function1<Profile, Unit> function1 = this.$onSelect;
                Integer num = this.$selectedId;
                // Example: with selectedId 3 and a profile id of 3, both steps are skipped; with
                // selectedId null or 5, both run, and the animation state is set before onSelect
                // is called.
                if (num == null || num.intValue() != profile.getProfileId()) {
                    this.$animationState.setValue(AnimationState.SELECTED_PROFILE_FOCUSED);
                    function1.invoke(profile);
                }
                return Unit.INSTANCE;
            default:
                Profile profile2 = this.$profile;
                Function1<Profile, Unit> function12 = this.$onSelect;
                Integer num2 = this.$selectedId;
                if (num2 == null || num2.intValue() != profile2.getProfileId()) {
                    this.$animationState.setValue(AnimationState.SELECTED_PROFILE_FOCUSED);
                    function12.invoke(profile2);
                }
                return Unit.INSTANCE;
        }
    }
}
