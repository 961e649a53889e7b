/*
 * Abstract binding for a layout whose only bound view is a keyword button. Its static methods
 * create the binding in one of two ways: by inflating searchquery_keyword_button, or by binding a
 * view that was already inflated from that layout.
 */
package se.ur.android_player.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import air.se.urplay.android_player.R;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SearchqueryKeywordButtonBinding extends ViewDataBinding {

    /**
     * Zero matches the count passed to the ViewDataBinding constructor, because this layout
     * observes nothing.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final Button keywordButton;

    public SearchqueryKeywordButtonBinding(Object _bindingComponent, View _root,
                                           Button keywordButton) {
        super(_bindingComponent, _root, 0);
        this.keywordButton = keywordButton;
    }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  public static SearchqueryKeywordButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.searchquery_keyword_button, root, attachToRoot, null);
  }

  public static SearchqueryKeywordButtonBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.searchquery_keyword_button, null, false, null);
  }

  /**
   * Binds a view already inflated from searchquery_keyword_button, passing no binding component.
   */
  public static SearchqueryKeywordButtonBinding bind(View view) {
    return (SearchqueryKeywordButtonBinding) ViewDataBinding.bind(null, view, R.layout.searchquery_keyword_button);
  }
}
