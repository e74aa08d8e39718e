/*
 * Binds the memo notification member layout, exposing its confirm button, list, line toolbar and
 * selection toolbar. The inflate methods create the tree and defer to bind, which finds each child
 * by ID in a fixed order and builds the instance. The toolbar view is passed through
 * ToolbarLineBinding.bind, so its contents are reached through a nested binding instead of a raw
 * view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;

public final class MemoNotiMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout btnConfirm;

  @NonNull
  public final RecyclerView list;

  /**
   * This field is a nested binding built from the view with ID toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final SelectToolbar toolbarSelect;

  private MemoNotiMemberBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout btnConfirm,
      @NonNull RecyclerView list, @NonNull ToolbarLineBinding toolbar,
      @NonNull SelectToolbar toolbarSelect) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.toolbar = toolbar;
    this.toolbarSelect = toolbarSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MemoNotiMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoNotiMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not parent. The manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_memo_noti_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoNotiMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      RelativeLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives null.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.toolbar_select;
      SelectToolbar toolbarSelect = rootView.findViewById(id);
      if (toolbarSelect == null) {
        break missingId;
      }

      return new MemoNotiMemberBinding((RelativeLayout) rootView, btnConfirm, list, binding_toolbar,
          toolbarSelect);
    }
    // id holds whichever lookup failed. For example, a layout without list gives a message ending
    // in that resource's name, in the form package:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
