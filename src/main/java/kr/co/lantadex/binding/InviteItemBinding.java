/*
 * Wraps view_invite_item, whose root is itself a ListMenuItem, so there are no children to find
 * and rdsItem is the same object as the root. bind only checks that the view is non-null and of
 * the right type.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import java.util.Objects;

import kr.co.lantadex.R;

public final class InviteItemBinding implements ViewBinding {
  @NonNull
  private final ListMenuItem rootView;

  @NonNull
  public final ListMenuItem rdsItem;

  private InviteItemBinding(@NonNull ListMenuItem rootView, @NonNull ListMenuItem rdsItem) {
    this.rootView = rootView;
    this.rdsItem = rdsItem;
  }

  @Override
  @NonNull
  public ListMenuItem getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the casts below, since casting null
    // succeeds, and the binding would hold null in fields marked @NonNull. Here it fails at once
    // with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Any non-null view that is not a ListMenuItem throws ClassCastException. This binding has no
    // missing-ID path at all.
    ListMenuItem rdsItem = (ListMenuItem) rootView;

    return new InviteItemBinding((ListMenuItem) rootView, rdsItem);
  }
}
