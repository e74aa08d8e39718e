/*
 * Turns the basic product-guide layout into a binding through one path: both inflate overloads
 * produce a detached or attached root and pass it to bind. bind checks seven IDs in field order
 * and nests a sub-binding for the fourth. It casts the root only after every child is found. A
 * single missing ID ends the bind with a NullPointerException naming that ID, and no partial
 * binding is returned.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

/**
 * View references for fragment_team_product_guide_basic, with a ConstraintLayout root.
 * boxProductGuide is an included layout bound through TeamProductGuideViewBinding, and btnUseBasic is
 * a plain android.widget.Button.
 */
public final class TeamProductGuideBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout boxBottom;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final TeamProductGuideViewBinding boxProductGuide;

  @NonNull
  public final Button btnUseBasic;

  @NonNull
  public final TextView txtCurrentProductDescription;

  @NonNull
  public final TextView txtTitle;

  private TeamProductGuideBasicBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull LinearLayout boxBottom, @NonNull LinearLayout boxContent,
      @NonNull TeamProductGuideViewBinding boxProductGuide, @NonNull Button btnUseBasic,
      @NonNull TextView txtCurrentProductDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.border = border;
    this.boxBottom = boxBottom;
    this.boxContent = boxContent;
    this.boxProductGuide = boxProductGuide;
    this.btnUseBasic = btnUseBasic;
    this.txtCurrentProductDescription = txtCurrentProductDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamProductGuideBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamProductGuideBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. If attachToParent is
    // true, the root is added through parent.addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_team_product_guide_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamProductGuideBasicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and the block is left at the first null. For example,
    // with box_content missing, border and box_bottom are found, the break happens with id equal
    // to R.id.box_content, and the product-guide include is never bound.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_bottom;
      LinearLayout boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_product_guide;
      View boxProductGuide = rootView.findViewById(id);
      if (boxProductGuide == null) {
        break missingId;
      }
      // The include's root is wrapped immediately after it is found. Any exception from
      // TeamProductGuideViewBinding.bind propagates out before btn_use_basic and the two text
      // views are searched.
      TeamProductGuideViewBinding binding_boxProductGuide = TeamProductGuideViewBinding.bind(boxProductGuide);

      id = R.id.btn_use_basic;
      Button btnUseBasic = rootView.findViewById(id);
      if (btnUseBasic == null) {
        break missingId;
      }

      id = R.id.txt_current_product_description;
      TextView txtCurrentProductDescription = rootView.findViewById(id);
      if (txtCurrentProductDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all seven children are resolved. A root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new TeamProductGuideBasicBinding((ConstraintLayout) rootView, border, boxBottom,
          boxContent, binding_boxProductGuide, btnUseBasic, txtCurrentProductDescription, txtTitle);
    }
    // Only a break reaches this line, so id is the first unresolved ID. getResourceName makes the
    // message name it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
