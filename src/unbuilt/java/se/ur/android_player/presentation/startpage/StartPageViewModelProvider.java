/*
 * Runs one of two fragment actions when invoked. Variant 0 calls onNetworkRestored on the
 * fragment's view model. Any other variant resolves a BaseStartPageViewModel through Koin. That
 * branch reads a categorySlug string from the bundle held in w. It then requests from
 * GetViewModelKt.a either a CategoryViewModel with parameters built from the slug, or a
 * StartPageViewModel with none. Both requests use the fragment's view model store, default
 * creation extras and Koin scope.
 */
package se.ur.android_player.presentation.startpage;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import se.ur.android_player.presentation.category.CategoryViewModel;
import se.ur.android_player.presentation.startpage.viewmodel.BaseStartPageViewModel;
import se.ur.android_player.presentation.startpage.viewmodel.StartPageViewModel;

public final class StartPageViewModelProvider implements Function0 {
    public final int variant;
    public final StartPageFragment fragment;

    public StartPageViewModelProvider(StartPageFragment startPageFragment, int variant) {
        this.variant = variant;
        this.fragment = startPageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String string;
        switch (this.variant) {
            case 0:
                // Returns Unit rather than a view model, so only the other branch's result can be
                // cast to BaseStartPageViewModel.
                this.fragment.getViewModel().onNetworkRestored();
                return Unit.INSTANCE;
            default:
                StartPageFragment startPageFragment = this.fragment;
                // A null bundle or a missing key both leave the slug null, and the lookup falls
                // through to StartPageViewModel.
                BaseBundle bundle = startPageFragment.w;
                String string2 = null;
                if (bundle != null && (string = bundle.getString("categorySlug")) != null) {
                    string2 = string;
                }
                // A category slug argument selects the category view model instead of the start page one
                if (string2 != null) {
                    // Wraps the slug in an a_2 instance together with the value 13 and passes it
                    // as the last lookup argument.
                    coil.compose.a_2 parameters = new coil.compose.a_2(string2, 13);
                    ViewModelStore store = startPageFragment.getViewModelStore();
                    CreationExtras extras = startPageFragment.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(startPageFragment);
                    // Only the class reference and the final argument differ from the lookup
                    // below.
                    return (BaseStartPageViewModel) GetViewModelKt.a(Reflection.a.b(CategoryViewModel.class), store, extras, null, scope, parameters);
                }
                ViewModelStore store = startPageFragment.getViewModelStore();
                CreationExtras extras = startPageFragment.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(startPageFragment);
                // Without a slug the final argument is null.
                return (BaseStartPageViewModel) GetViewModelKt.a(Reflection.a.b(StartPageViewModel.class), store, extras, null, scope, null);
        }
    }
}
