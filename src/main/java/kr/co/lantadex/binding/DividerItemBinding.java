/*
 * Wraps the divider item layout, which has no child views bound, so the binding holds only its
 * root. inflate builds the tree and bind just wraps it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class DividerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Keeps the root as a plain View, so a root of any view type can be bound.
   */
  private DividerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root throws with the message rootView instead of a
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerItemBinding(rootView);
  }
}
