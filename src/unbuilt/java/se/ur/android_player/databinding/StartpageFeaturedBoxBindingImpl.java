package se.ur.android_player.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import air.se.urplay.android_player.R;

public class StartpageFeaturedBoxBindingImpl extends StartpageFeaturedBoxBinding {

    public long mDirtyFlags = -1L;

    public StartpageFeaturedBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view is the ComposeView itself, at index 0.
        super(bindingComponent, root, (ComposeView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.composeView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.n();
    }

    /**
     * There is nothing to apply. Clearing bit 1 is all a pass does, so l() then reports false.
     */
    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
