/*
 * Wraps the confirm add item layout in typed fields: a RelativeLayout whose root doubles as
 * boxRoot and holds one add button. inflate defers to bind, which needs only the btn_add child and
 * throws with its resource name when it is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CreateConfirmAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final TextView btnAdd;

  private CreateConfirmAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull TextView btnAdd) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateConfirmAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateConfirmAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_confirm_add_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateConfirmAddItemBinding bind(@NonNull View rootView) {
    RelativeLayout boxRoot = (RelativeLayout) rootView;

    // With a single required child no labeled block is needed, so the check throws directly from
    // here.
    int id = R.id.btn_add;
    TextView btnAdd = (TextView) rootView.findViewById(id);
    if (btnAdd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CreateConfirmAddItemBinding((RelativeLayout) rootView, boxRoot, btnAdd);
  }
}
