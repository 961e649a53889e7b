/*
 * Declares the settings fragment binding, which exposes its ComposeView and offers inflate and
 * bind helpers that both resolve against the fragment_settings layout. The zero passed to
 * ViewDataBinding means no observed fields.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    public static final int INCLUDE_INDEX_NOT_FOUND = 0;

    public final ComposeView composeView;

    public FragmentSettingsBinding(
            final Object bindingComponent, final View root_,
            final ComposeView composeView) {
        super(bindingComponent,root_, 0
        );
        this.composeView = composeView;
    }

    /**
     * FragmentSettingsBindingImpl implements this as a no-op.
     */
    public abstract void applyBindings();

  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, null);
  }

  public static FragmentSettingsBinding bind(View view) {
    return (FragmentSettingsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_settings);
  }
}
