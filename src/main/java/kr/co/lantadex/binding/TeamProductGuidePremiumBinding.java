/*
 * Binds fragment_team_product_guide_premium, exposing its ConstraintLayout root, nine child views
 * and a nested TeamProductGuideViewBinding built from box_product_guide. inflate creates the tree
 * and defers to bind, which looks up each ID in field order and stops at the first missing one
 * with a NullPointerException naming it. The nested binding is created partway through that
 * sequence, so its own bind runs before the later IDs are checked. The constructor is private, so
 * instances come only from bind.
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

public final class TeamProductGuidePremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxBottom;

  @NonNull
  public final LinearLayout boxContent;

  /**
   * This field is the nested binding object rather than the box_product_guide view itself.
   */
  @NonNull
  public final TeamProductGuideViewBinding boxProductGuide;

  @NonNull
  public final LinearLayout boxUpgradeToPremium;

  @NonNull
  public final LinearLayout boxUsePremiumForFree;

  @NonNull
  public final Button btnUpgradeToPremium;

  @NonNull
  public final Button btnUsePremiumForFree;

  @NonNull
  public final TextView txtCurrentProductDescription;

  @NonNull
  public final TextView txtTitle;

  private TeamProductGuidePremiumBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ConstraintLayout boxBottom, @NonNull LinearLayout boxContent,
      @NonNull TeamProductGuideViewBinding boxProductGuide,
      @NonNull LinearLayout boxUpgradeToPremium, @NonNull LinearLayout boxUsePremiumForFree,
      @NonNull Button btnUpgradeToPremium, @NonNull Button btnUsePremiumForFree,
      @NonNull TextView txtCurrentProductDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.border = border;
    this.boxBottom = boxBottom;
    this.boxContent = boxContent;
    this.boxProductGuide = boxProductGuide;
    this.boxUpgradeToPremium = boxUpgradeToPremium;
    this.boxUsePremiumForFree = boxUsePremiumForFree;
    this.btnUpgradeToPremium = btnUpgradeToPremium;
    this.btnUsePremiumForFree = btnUsePremiumForFree;
    this.txtCurrentProductDescription = txtCurrentProductDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamProductGuidePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamProductGuidePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only provides layout params here; attaching is left to the explicit
    // addView and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_product_guide_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamProductGuidePremiumBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so the exception names the failed one. For example, if
    // border, box_bottom and box_content are found but box_product_guide is not, the message names
    // box_product_guide, and TeamProductGuideViewBinding.bind is never called.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_bottom;
      ConstraintLayout boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_product_guide;
      // The view is looked up as a plain View because its concrete type only matters to
      // TeamProductGuideViewBinding.bind. The null check reports box_product_guide itself before
      // anything inside it is bound.
      View boxProductGuide = rootView.findViewById(id);
      if (boxProductGuide == null) {
        break missingId;
      }
      // The nested bind runs before box_upgrade_to_premium is looked up, so anything it throws
      // surfaces before any later ID is checked.
      TeamProductGuideViewBinding binding_boxProductGuide = TeamProductGuideViewBinding.bind(boxProductGuide);

      id = R.id.box_upgrade_to_premium;
      LinearLayout boxUpgradeToPremium = rootView.findViewById(id);
      if (boxUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.box_use_premium_for_free;
      LinearLayout boxUsePremiumForFree = rootView.findViewById(id);
      if (boxUsePremiumForFree == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_to_premium;
      Button btnUpgradeToPremium = rootView.findViewById(id);
      if (btnUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.btn_use_premium_for_free;
      Button btnUsePremiumForFree = rootView.findViewById(id);
      if (btnUsePremiumForFree == null) {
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

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (three LinearLayouts, two Buttons, two TextViews), so swapping two of them would still
      // compile but would bind the wrong views. The root cast here throws ClassCastException for a
      // non-ConstraintLayout root only after every lookup has passed.
      return new TeamProductGuidePremiumBinding((ConstraintLayout) rootView, border, boxBottom,
          boxContent, binding_boxProductGuide, boxUpgradeToPremium, boxUsePremiumForFree,
          btnUpgradeToPremium, btnUsePremiumForFree, txtCurrentProductDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
