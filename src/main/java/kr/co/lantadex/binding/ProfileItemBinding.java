/*
 * Binds the profile row layout to its root and six required child views. inflate loads the layout
 * and passes the root to bind, which fetches each child by id in a fixed order and stops at the
 * first one that is not found. The labelled block gives every failed lookup one shared exit that
 * reports the id last tried, so a binding is only built once all six views have resolved.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.ConstraintLayoutTextView;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWarningIcon;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final ConstraintLayoutTextView txtName;

  @NonNull
  public final TextView txtOrganization;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtSearchResult;

  private ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWarningIcon,
      @NonNull TextView txtBadge, @NonNull ConstraintLayoutTextView txtName,
      @NonNull TextView txtOrganization, @NonNull TextView txtPosition,
      @NonNull TextView txtSearchResult) {
    this.rootView = rootView;
    this.imgWarningIcon = imgWarningIcon;
    this.txtBadge = txtBadge;
    this.txtName = txtName;
    this.txtOrganization = txtOrganization;
    this.txtPosition = txtPosition;
    this.txtSearchResult = txtSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, and the view is
    // added below only on request; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it holds the id that failed; for
    // example, if txt_name is absent, the first two lookups succeed, id equals R.id.txt_name, and
    // the exception message names that resource.
    missingId: {
      id = R.id.img_warning_icon;
      ImageView imgWarningIcon = (ImageView) rootView.findViewById(id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      TextView txtBadge = (TextView) rootView.findViewById(id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txt_name;
      // The view under this id must be the custom ConstraintLayoutTextView; a plain TextView here
      // would throw ClassCastException instead of the missing-view error.
      ConstraintLayoutTextView txtName = (ConstraintLayoutTextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_organization;
      TextView txtOrganization = (TextView) rootView.findViewById(id);
      if (txtOrganization == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = (TextView) rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_search_result;
      TextView txtSearchResult = (TextView) rootView.findViewById(id);
      if (txtSearchResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type or a
      // subclass of it.
      return new ProfileItemBinding((LinearLayout) rootView, imgWarningIcon, txtBadge, txtName,
          txtOrganization, txtPosition, txtSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
