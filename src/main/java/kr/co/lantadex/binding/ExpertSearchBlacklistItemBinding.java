/*
 * Binds the view_expert_search_blacklist_item layout and exposes five required children, including
 * a Button and two TextViews, as final fields. inflate builds the tree and passes it to bind. bind
 * finds the children in a fixed order and throws at the first missing one. The binding can also be
 * made with bind on an already inflated view, for example one that is being reused.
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

public final class ExpertSearchBlacklistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxCareer;

  @NonNull
  public final ConstraintLayout boxCompany;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtName;

  private ExpertSearchBlacklistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxCareer, @NonNull ConstraintLayout boxCompany,
      @NonNull Button btnDelete, @NonNull TextView txtInfo, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.boxCareer = boxCareer;
    this.boxCompany = boxCompany;
    this.btnDelete = btnDelete;
    this.txtInfo = txtInfo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchBlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchBlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching is done afterwards by hand, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_expert_search_blacklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchBlacklistItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Order of checks is box_career, box_company, btn_delete, txt_info, txt_name. If, say,
    // btn_delete and txt_name are both absent, only btn_delete is reported, because the first
    // break ends the block.
    missingId: {
      id = R.id.box_career;
      LinearLayout boxCareer = rootView.findViewById(id);
      if (boxCareer == null) {
        break missingId;
      }

      id = R.id.box_company;
      ConstraintLayout boxCompany = rootView.findViewById(id);
      if (boxCompany == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, separate from boxCompany, which is a
      // ConstraintLayout found inside it.
      return new ExpertSearchBlacklistItemBinding((ConstraintLayout) rootView, boxCareer,
          boxCompany, btnDelete, txtInfo, txtName);
    }
    // The message carries the full resource name of the ID held at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
