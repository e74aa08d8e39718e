/*
 * Binds the separator item layout, which exposes only its ConstraintLayout root. inflate inflates
 * without attaching, adds the view to the parent when asked, and then binds it.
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

public final class SeparatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SeparatorItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent set to true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorItemBinding bind(@NonNull View rootView) {
    // An explicit check gives a null root a NullPointerException with the message "rootView",
    // despite the @NonNull hint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up. The only requirement is that the root is a ConstraintLayout, or
    // the cast throws.
    return new SeparatorItemBinding((ConstraintLayout) rootView);
  }
}
