/*
 * One Function2 class replays one of four profile-selection composables with the same captured
 * arguments, chosen by classId. Every branch casts the first argument to Composer and reads and
 * drops the int value of the second. It then passes the profile list, selected id, button height
 * and width, selection callback and the adjusted $$changed flags to ProfileSelectionViewKt.
 */
package se.prinotix.android_player.composables.screens.profileselectionview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSelectionViewComposable implements Function2 {
    public final int classId;
    public final int $$changed;
    public final int $buttonHeight;
    public final int $buttonWidth;
    /**
     * May be null; it is forwarded to the target unchanged.
     */
    public final Integer $selectedId;
    public final Function1 $onSelect;
    public final List $profiles;

    /**
     * The last int is classId and the one before it is $$changed. Callers pick the target through
     * i4: 0 for content, 1 for buttons, 2 for list, and any other value for the full view.
     */
    public ProfileSelectionViewComposable(List list, Integer num, int i, int i2, Function1 function1, int i3, int i4) {
        this.classId = i4;
        this.$profiles = list;
        this.$selectedId = num;
        this.$buttonHeight = i;
        this.$buttonWidth = i2;
        this.$onSelect = function1;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch sets the lowest bit of $$changed and passes it through updateChangedFlags;
        // no second flag word or default mask is passed.
        switch (this.classId) {
            case 0:
                List list = this.$profiles;
                int i = this.$$changed;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileSelectionViewKt.ProfileSelectionContent(list, this.$selectedId, this.$buttonHeight, this.$buttonWidth, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                List list2 = this.$profiles;
                int i2 = this.$$changed;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileSelectionViewKt.ProfileSelectionButtons(list2, this.$selectedId, this.$buttonHeight, this.$buttonWidth, this.$onSelect, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                List list3 = this.$profiles;
                int i3 = this.$$changed;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileSelectionViewKt.ProfileSelectionList(list3, this.$selectedId, this.$buttonHeight, this.$buttonWidth, this.$onSelect, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            // Example: classId 3, or 7, lands here and calls ProfileSelectionView.
            default:
                List list4 = this.$profiles;
                int i4 = this.$$changed;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileSelectionViewKt.ProfileSelectionView(list4, this.$selectedId, this.$buttonHeight, this.$buttonWidth, this.$onSelect, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
        }
    }
}
