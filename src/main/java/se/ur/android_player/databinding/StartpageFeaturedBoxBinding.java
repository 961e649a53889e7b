/*
 * Abstract binding that only exposes the ComposeView of the featured box. It declares no variables
 * and no observed fields.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class StartpageFeaturedBoxBinding extends ViewDataBinding {

    public final ComposeView composeView;

    public StartpageFeaturedBoxBinding(Object _bindingComponent, View _root,
                                       ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
