/*
 * Holds the views of the share-book delete layout: a check submenu, a delete button, a title, a
 * guide text and the nested toolbar binding. inflate builds the layout and passes it to bind. bind
 * resolves each view by id and the toolbar through ToolbarLineBinding.bind. It returns only when
 * every view is present, and otherwise throws a NullPointerException naming the first absent id.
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

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Submenu;
import com.dranotra.designsystem.component.listmenu.ListMenuDescription;

import kr.co.lantadex.R;

/**
 * View holder for activity_sharebook_delete. The toolbar is an included layout exposed through its
 * own ToolbarLineBinding.
 */
public final class ShareBookDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final Input2Submenu rdsCheck;

  @NonNull
  public final Button rdsDelete;

  @NonNull
  public final ListMenuDescription rdsTitle;

  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtGuide;

  private ShareBookDeleteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxRoot,
      @NonNull Input2Submenu rdsCheck, @NonNull Button rdsDelete,
      @NonNull ListMenuDescription rdsTitle, @NonNull ToolbarLineBinding toolbar,
      @NonNull TextView txtGuide) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.rdsCheck = rdsCheck;
    this.rdsDelete = rdsDelete;
    this.rdsTitle = rdsTitle;
    this.toolbar = toolbar;
    this.txtGuide = txtGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sharebook_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rds_check is found but rds_delete is absent, id still equals R.id.rds_delete at
    // the break, so the message names it, and rds_title, toolbar and txt_guide are never examined.
    missingId: {
      // boxRoot is the root itself, so boxRoot and getRoot() return the same view. A root that is
      // not a RelativeLayout fails here with ClassCastException before any lookup.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.rds_check;
      Input2Submenu rdsCheck = rootView.findViewById(id);
      if (rdsCheck == null) {
        break missingId;
      }

      id = R.id.rds_delete;
      Button rdsDelete = rootView.findViewById(id);
      if (rdsDelete == null) {
        break missingId;
      }

      id = R.id.rds_title;
      ListMenuDescription rdsTitle = rootView.findViewById(id);
      if (rdsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This only checks that the include's root exists. Any view missing inside it is reported by
      // ToolbarLineBinding.bind, not here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before txt_guide is checked, so a fault inside the toolbar surfaces first even if
      // txt_guide is also absent.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      return new ShareBookDeleteBinding((RelativeLayout) rootView, boxRoot, rdsCheck, rdsDelete,
          rdsTitle, binding_toolbar, txtGuide);
    }
    // Reached only through a break; id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
