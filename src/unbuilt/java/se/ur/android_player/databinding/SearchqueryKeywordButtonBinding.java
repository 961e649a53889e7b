package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SearchqueryKeywordButtonBinding extends ViewDataBinding {

    /**
     * No observed fields, which matches the 0 passed to super. h() has nothing to track.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final Button keywordButton;

    public SearchqueryKeywordButtonBinding(Object _bindingComponent, View _root,
                                           Button keywordButton) {
        super(0, _root, _bindingComponent);
        this.keywordButton = keywordButton;
    }
}
