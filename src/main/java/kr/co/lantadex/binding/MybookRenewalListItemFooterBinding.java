/*
 * Binds a footer layout whose only reference is its ConstraintLayout root. There are no child ids
 * to look up, so bind only null-checks and casts the view. inflate inflates
 * R.layout.view_mybook_renewal_list_item_footer and hands the root to bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MybookRenewalListItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MybookRenewalListItemFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookRenewalListItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookRenewalListItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mybook_renewal_list_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookRenewalListItemFooterBinding bind(@NonNull View rootView) {
    // With no lookups there is no resource id to report, so a null view is reported by the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new MybookRenewalListItemFooterBinding((ConstraintLayout) rootView);
  }
}
