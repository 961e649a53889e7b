/*
 * Declares the binding base for the subject list child item layout, which exposes one
 * UnderlinedTextView and no variables. There are three static factories: two inflate overloads
 * that create a new view tree and a bind method that wraps an existing view.
 */
package se.ur.android_player.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import air.se.urplay.android_player.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.widget.UnderlinedTextView;

public abstract class SubjectListChildItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final UnderlinedTextView childSubjectName;

    static {
        // Zero observed fields, which is also the count passed to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public SubjectListChildItemBinding(DataBindingComponent bindingComponent, View view,
            UnderlinedTextView childSubjectName) {
        super(bindingComponent, view, 0);
        // The view is stored once in a final field, so it cannot be replaced later.
        this.childSubjectName = childSubjectName;
    }

  public static SubjectListChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.subject_list_child_item, root, attachToRoot, null);
  }

  public static SubjectListChildItemBinding inflate(LayoutInflater inflater) {
    // A null root with attachToRoot false means no parent's layout parameters are applied, so a
    // caller that adds the view to a list later has to supply them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.subject_list_child_item, null, false, null);
  }

  public static SubjectListChildItemBinding bind(View view) {
    return (SubjectListChildItemBinding) ViewDataBinding.bind(null, view, R.layout.subject_list_child_item);
  }
}
