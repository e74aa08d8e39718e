/*
 * Wraps a layout that has no id-bound children and exposes only its root View. inflate builds it,
 * and bind only checks that the root is non-null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class VerticalSpace8ItemBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no cast and accepts any root.
   */
  @NonNull
  private final View rootView;

  private VerticalSpace8ItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalSpace8ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalSpace8ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent must be non-null when attachToParent is true for
    // addView below.
    View root = inflater.inflate(R.layout.view_vertical_space_8_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalSpace8ItemBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation, since there are no children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VerticalSpace8ItemBinding(rootView);
  }
}
