/*
 * Packs the arguments of one of two composable calls into a Kotlin Function2, so Compose can rerun
 * that call with a composer and changed flags. The constructor chosen fixes mode. The first stores
 * filter-sheet arguments and leads to FilterBottomSheet. The second stores start-page arguments
 * and leads to StartPageScreen. Both constructors fill the same Object-typed fields, so invoke
 * casts each field back to the type its mode stored, and the casts match because each constructor
 * pairs its own argument types with its own mode value.
 */
package se.prinotix.android_player.composables.screens.agegroup.bottomsheet;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Filter;
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState;
import se.prinotix.android_player.composables.screens.agegroup.ScreenConfiguration;
import se.prinotix.android_player.composables.screens.startpage.StartPageItemListener;
import se.prinotix.android_player.composables.screens.startpage.StartPageScreenKtKt;
import se.prinotix.android_player.composables.screens.startpage.StartPageState;

public final class FilterBottomSheetComposable implements Function2 {
    // 0 renders the filter bottom sheet, 1 renders the start page screen
    public final int mode;
    /**
     * Holds an AgeGroupFilterState in mode 0 and a WindowSizeClass in mode 1. state holds a
     * Filter.ValueFilter or a StartPageState, and listener holds a ScreenConfiguration or a
     * StartPageItemListener, in the same order.
     */
    public final Object subject;
    public final Object state;
    public final Object listener;
    public final Function0 onDismiss;
    public final Function2 content;
    /**
     * A Function0 in mode 0 but a Function1 in mode 1, which is why onAction and onSelect are
     * typed as the base Function and cast only inside the matching branch.
     */
    public final Function onAction;
    public final Function onSelect;
    /**
     * Changed flags of the original call, kept so the rerun hands the callee flags from that call
     * rather than from changedArg.
     */
    public final int changedFlags;

    public FilterBottomSheetComposable(AgeGroupFilterState ageGroupFilterState, Filter.ValueFilter filter, ScreenConfiguration screenConfiguration, Function0 onDismiss, Function0 onAction, Function2 content, Function0 onSelect, int changedFlags) {
        mode = 0;
        subject = ageGroupFilterState;
        state = filter;
        listener = screenConfiguration;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.content = content;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    public FilterBottomSheetComposable(WindowSizeClass windowSizeClass, StartPageState startPageState, StartPageItemListener startPageItemListener, Function0 onDismiss, Function2 content, Function1 onAction, Function1 onSelect, int changedFlags) {
        mode = 1;
        subject = windowSizeClass;
        state = startPageState;
        listener = startPageItemListener;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Setting bit 0 marks the rerun as forced in Compose's changed-flag encoding
                // before updateChangedFlags converts the rest; for example, stored flags 6 become
                // 7 before that conversion.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function2 sheetContent = content;
                Function0 selectCallback = (Function0) onSelect;
                FilterBottomSheetKt.FilterBottomSheet((AgeGroupFilterState) subject, (Filter.ValueFilter) state, (ScreenConfiguration) listener, onDismiss, (Function0) onAction, sheetContent, selectCallback, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached only with mode 1, since mode is final and the two constructors set it only
            // to 0 or 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WindowSizeClass windowSizeClass = (WindowSizeClass) subject;
                Function1 actionCallback = (Function1) onAction;
                Function1 selectCallback = (Function1) onSelect;
                StartPageScreenKtKt.StartPageScreen(windowSizeClass, (StartPageState) state, (StartPageItemListener) listener, onDismiss, content, actionCallback, selectCallback, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
