/*
 * Wraps a layout with no child views of interest, so the binding holds only its root View. inflate
 * builds view_space_16_item, and bind accepts any View without lookups.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kr.co.lantadex.R;

public final class Space16ItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private Space16ItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Space16ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Space16ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root gets layout params from parent. The add below happens only
    // when requested, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_space_16_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Space16ItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", rather than
    // failing later.
    Objects.requireNonNull(rootView, "rootView");

    return new Space16ItemBinding(rootView);
  }
}
