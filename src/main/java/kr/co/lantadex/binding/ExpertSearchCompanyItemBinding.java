/*
 * Binds the company item layout used in expert search: inflate creates the view tree and bind
 * gathers the border, company box, three text views and the root into final fields. Lookups run in
 * a fixed order. The first lookup that returns null ends binding with an exception naming that id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

/**
 * ViewBinding implementation for {@code R.layout.view_expert_search_company_item}.
 */
public final class ExpertSearchCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxCompany;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final TextView txtEmptyCompany;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is set to
   * a real view.
   */
  private ExpertSearchCompanyItemBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ConstraintLayout boxCompany, @NonNull ConstraintLayout boxRoot,
      @NonNull TextView txtEmptyCompany, @NonNull TextView txtInfo, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.border = border;
    this.boxCompany = boxCompany;
    this.boxRoot = boxRoot;
    this.txtEmptyCompany = txtEmptyCompany;
    this.txtInfo = txtInfo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent;
    // when attachToParent is true it is then added to parent by hand.
    View root = inflater.inflate(R.layout.view_expert_search_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchCompanyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the exception names the view that was
    // not found rather than an earlier one.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_company;
      ConstraintLayout boxCompany = rootView.findViewById(id);
      if (boxCompany == null) {
        break missingId;
      }

      // boxRoot is the root itself, cast rather than searched, so it needs no null check and is
      // the same object that getRoot returns.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.txt_empty_company;
      TextView txtEmptyCompany = rootView.findViewById(id);
      if (txtEmptyCompany == null) {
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

      return new ExpertSearchCompanyItemBinding((ConstraintLayout) rootView, border, boxCompany,
          boxRoot, txtEmptyCompany, txtInfo, txtName);
    }
    // The missing-view message uses the resource name instead of the raw integer, so it can be
    // traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
