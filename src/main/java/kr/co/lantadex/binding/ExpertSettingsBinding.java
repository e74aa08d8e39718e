/*
 * Collects the views of fragment_expert_settings into one object whose root is a RelativeLayout.
 * bind finds nine children by ID. For the included toolbar, it hands the found view to
 * ToolbarLineBinding.bind, so that field holds a nested binding rather than a view. inflate builds
 * the layout and delegates to bind. The constructor is private, so every instance has passed
 * bind's checks.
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

import com.dranotra.designsystem.component.legacy.SilentCheckBox;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class ExpertSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListMenuItem boxBlackList;

  @NonNull
  public final ListMenuItem boxJobOfferReception;

  /**
   * Each of the two seeking-status rows contributes three separate fields (box, check, text);
   * renaming any of those IDs in the layout makes bind throw for that ID.
   */
  @NonNull
  public final RelativeLayout boxSeekingStatusActive;

  @NonNull
  public final RelativeLayout boxSeekingStatusPassive;

  @NonNull
  public final SilentCheckBox checkSeekingStatusActive;

  @NonNull
  public final SilentCheckBox checkSeekingStatusPassive;

  /**
   * Holds a nested binding, not a view; the toolbar's own children are reached through its fields.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtSeekingStatusActive;

  @NonNull
  public final TextView txtSeekingStatusPassive;

  private ExpertSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ListMenuItem boxBlackList,
      @NonNull ListMenuItem boxJobOfferReception, @NonNull RelativeLayout boxSeekingStatusActive,
      @NonNull RelativeLayout boxSeekingStatusPassive,
      @NonNull SilentCheckBox checkSeekingStatusActive,
      @NonNull SilentCheckBox checkSeekingStatusPassive, @NonNull ToolbarLineBinding toolbar,
      @NonNull TextView txtSeekingStatusActive, @NonNull TextView txtSeekingStatusPassive) {
    this.rootView = rootView;
    this.boxBlackList = boxBlackList;
    this.boxJobOfferReception = boxJobOfferReception;
    this.boxSeekingStatusActive = boxSeekingStatusActive;
    this.boxSeekingStatusPassive = boxSeekingStatusPassive;
    this.checkSeekingStatusActive = checkSeekingStatusActive;
    this.checkSeekingStatusPassive = checkSeekingStatusPassive;
    this.toolbar = toolbar;
    this.txtSeekingStatusActive = txtSeekingStatusActive;
    this.txtSeekingStatusPassive = txtSeekingStatusPassive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root even if parent is set,
    // which bind needs for its RelativeLayout cast; parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_expert_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.box_black_list;
      ListMenuItem boxBlackList = (ListMenuItem) rootView.findViewById(id);
      if (boxBlackList == null) {
        break missingId;
      }

      id = R.id.box_job_offer_reception;
      ListMenuItem boxJobOfferReception = (ListMenuItem) rootView.findViewById(id);
      if (boxJobOfferReception == null) {
        break missingId;
      }

      id = R.id.box_seeking_status_active;
      RelativeLayout boxSeekingStatusActive = (RelativeLayout) rootView.findViewById(id);
      if (boxSeekingStatusActive == null) {
        break missingId;
      }

      id = R.id.box_seeking_status_passive;
      RelativeLayout boxSeekingStatusPassive = (RelativeLayout) rootView.findViewById(id);
      if (boxSeekingStatusPassive == null) {
        break missingId;
      }

      id = R.id.check_seeking_status_active;
      SilentCheckBox checkSeekingStatusActive = (SilentCheckBox) rootView.findViewById(id);
      if (checkSeekingStatusActive == null) {
        break missingId;
      }

      id = R.id.check_seeking_status_passive;
      SilentCheckBox checkSeekingStatusPassive = (SilentCheckBox) rootView.findViewById(id);
      if (checkSeekingStatusPassive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View with no cast, since its typed form comes from
      // ToolbarLineBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarLineBinding.bind leaves this method at once, before the
      // two text views are looked up, and is not turned into the missing-view message below.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_seeking_status_active;
      TextView txtSeekingStatusActive = (TextView) rootView.findViewById(id);
      if (txtSeekingStatusActive == null) {
        break missingId;
      }

      id = R.id.txt_seeking_status_passive;
      TextView txtSeekingStatusPassive = (TextView) rootView.findViewById(id);
      if (txtSeekingStatusPassive == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ExpertSettingsBinding((RelativeLayout) rootView, boxBlackList, boxJobOfferReception,
          boxSeekingStatusActive, boxSeekingStatusPassive, checkSeekingStatusActive,
          checkSeekingStatusPassive, binding_toolbar, txtSeekingStatusActive,
          txtSeekingStatusPassive);
    }
    // Only IDs looked up directly on the root reach this message; with box_job_offer_reception
    // absent, it ends with "id/box_job_offer_reception".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
