/*
 * Wraps a view_map_error layout with no child views that the code reads, so the binding holds only
 * its RelativeLayout root. inflate builds the layout and bind casts the given view;
 * MasterCardDataBinding calls bind on an included view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kr.co.lantadex.R;

public final class MapErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MapErrorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapErrorBinding bind(@NonNull View rootView) {
    // There are no ids to check, so only a null root is rejected here, with the message rootView;
    // a root of another type fails at the cast on the next line.
    Objects.requireNonNull(rootView, "rootView");
    return new MapErrorBinding((RelativeLayout) rootView);
  }
}
