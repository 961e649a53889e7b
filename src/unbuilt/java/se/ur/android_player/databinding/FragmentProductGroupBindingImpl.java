package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import air.se.urplay.android_player.R;

public class FragmentProductGroupBindingImpl extends FragmentProductGroupBinding {
    public long mDirtyFlags = -1L;

    public FragmentProductGroupBindingImpl(DataBindingComponent component, View root) {
        // A one-entry array whose index 0 is the root, cast straight to RecyclerView.
        super(component, root, (RecyclerView) ViewDataBinding.p(component, root, 1, null, null)[0]);
        this.recyclerView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // No binding expression reads these flags, because h() only clears them. The value 1
            // just makes l() report pending work.
            mDirtyFlags = 1;
        }
        s();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
