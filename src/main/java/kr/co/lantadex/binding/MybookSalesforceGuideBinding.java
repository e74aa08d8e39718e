/*
 * Wraps the LinearLayout root of the guide layout with no child references; inflate inflates
 * R.layout.view_mybook_salesforce_guide and bind just checks the view for null and casts it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MybookSalesforceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MybookSalesforceGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookSalesforceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookSalesforceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the root; attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_mybook_salesforce_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookSalesforceGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a LinearLayout, or this cast throws ClassCastException.
    return new MybookSalesforceGuideBinding((LinearLayout) rootView);
  }
}
