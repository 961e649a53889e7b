/*
 * Holds every argument of one SettingsScreen call so the call can be repeated later with a fresh
 * Composer. invoke takes the Composer and an int whose value it ignores. It then forwards the
 * stored lists, window size class, selected profile id, callbacks, content lambda and the three
 * int flag words to SettingsScreenKtKt.SettingsScreen.
 */
package se.prinotix.android_player.composables.screens.settings;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenComposable implements Function2 {
    public final List $categories;

    /**
     * The order of the parameters differs from the field names. list becomes $items, list2
     * $featured and list3 $categories. The functions map in order to onProfileSelected, content,
     * onBack, onSettingClick, onHelp, onLogout, onAbout and onDismiss.
     */
    public SettingsScreenComposable(List list, List list2, List list3, WindowSizeClass windowSizeClass, Integer num, Function1 function1, Function2 function2, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, int i2, int i3) {
        this.$categories = list3;
        this.$featured = list2;
        this.$items = list;
        this.$windowSizeClass = windowSizeClass;
        // May be null; it is stored and forwarded as is.
        this.$selectedProfileId = num;
        this.$onProfileSelected = function1;
        this.$content = function2;
        this.$onBack = function12;
        this.$onSettingClick = function13;
        this.$onHelp = function0;
        this.$onLogout = function02;
        this.$onAbout = function03;
        this.$onDismiss = function04;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    public final WindowSizeClass $windowSizeClass;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of $$changed is set before it goes through updateChangedFlags, $$changed1
        // goes through that call without it, and $$default is passed as stored. The argument order
        // must match SettingsScreen's parameter list exactly.
        SettingsScreenKtKt.SettingsScreen(this.$items, this.$featured, this.$categories, this.$windowSizeClass, this.$selectedProfileId, this.$onProfileSelected, this.$content, this.$onBack, this.$onSettingClick, this.$onHelp, this.$onLogout, this.$onAbout, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }

    public final Integer $selectedProfileId;
    public final Function0 $onDismiss;
    public final Function1 $onBack;
    public final Function1 $onSettingClick;
    public final Function0 $onHelp;
    public final Function0 $onLogout;
    public final Function1 $onProfileSelected;
    public final Function0 $onAbout;
    public final List $items;
    public final int $$changed1;
    public final int $$default;
    public final List $featured;
    public final Function2 $content;
    public final int $$changed;
}
