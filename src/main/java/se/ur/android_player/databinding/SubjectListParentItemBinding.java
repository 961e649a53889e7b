/*
 * Declares the binding base for the subject list parent item layout, which holds one subjectName
 * text view and no variables. inflate, with or without a parent, creates the view tree, and bind
 * wraps a view that is already inflated.
 */
package se.ur.android_player.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import air.se.urplay.android_player.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SubjectListParentItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final TextView subjectName;

    static {
        // No observed field slots exist, which matches the 0 passed in the constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public SubjectListParentItemBinding(DataBindingComponent bindingComponent, View view,
            TextView subjectName) {
        super(bindingComponent, view, 0);
        // The field is final, so the reference to the subject name view is fixed for the binding's
        // whole life.
        this.subjectName = subjectName;
    }

  public static SubjectListParentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.subject_list_parent_item, root, attachToRoot, null);
  }

  public static SubjectListParentItemBinding inflate(LayoutInflater inflater) {
    // Inflating without a parent and with attachToRoot false leaves the root element without
    // parent layout parameters until a container adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.subject_list_parent_item, null, false, null);
  }

  public static SubjectListParentItemBinding bind(View view) {
    return (SubjectListParentItemBinding) ViewDataBinding.bind(null, view, R.layout.subject_list_parent_item);
  }
}
