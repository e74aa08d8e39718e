/*
 * Wraps the footer layout, which has no child views by id, so the binding holds only its root
 * view. inflate loads the layout and passes the root straight to bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class RadioFooterItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RadioFooterItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_radio_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFooterItemBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only validation; the root is kept as a plain
    // View, so any root type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioFooterItemBinding(rootView);
  }
}
