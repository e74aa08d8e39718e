/*
 * Binds fragment_team_product_guide_enterprise under its ConstraintLayout root to typed fields: a
 * plain View border, content and inquiry LinearLayouts, an inquiry Button and a title TextView.
 * inflate builds the tree and passes it to bind, which requires all five IDs and throws an
 * exception on the first one absent.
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

public final class TeamProductGuideEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * border is typed only as View, so any narrower API would need a cast by the caller.
   */
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final LinearLayout boxInquiry;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final TextView txtTitle;

  private TeamProductGuideEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull LinearLayout boxContent, @NonNull LinearLayout boxInquiry,
      @NonNull Button btnInquiry, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.border = border;
    this.boxContent = boxContent;
    this.boxInquiry = boxInquiry;
    this.btnInquiry = btnInquiry;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamProductGuideEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamProductGuideEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only shapes layout params; it is added to parent only through addView,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_product_guide_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamProductGuideEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // border is checked first, so a layout missing several of these views reports border before
      // the rest. The message carries the full name from getResourceName, not the raw integer.
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_inquiry;
      LinearLayout boxInquiry = rootView.findViewById(id);
      if (boxInquiry == null) {
        break missingId;
      }

      id = R.id.btn_inquiry;
      Button btnInquiry = rootView.findViewById(id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a wrong root type shows up as
      // ClassCastException only after every child lookup has succeeded.
      return new TeamProductGuideEnterpriseBinding((ConstraintLayout) rootView, border, boxContent,
          boxInquiry, btnInquiry, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
