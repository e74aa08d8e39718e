/*
 * Binds the fragment_settings_terms layout: five menu rows and a toolbar under a LinearLayout
 * root. inflate creates the tree and delegates to bind. bind finds each view by id in a fixed
 * order and wraps the toolbar view in a ToolbarLineBinding. It constructs the instance only when
 * all are present; otherwise it throws naming the first absent id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class SettingsTermsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type rather than the ConstraintLayout
   * used by the notification screens.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListMenuItem btnLicense;

  @NonNull
  public final ListMenuItem btnLocationTerms;

  @NonNull
  public final ListMenuItem btnPrivacy;

  @NonNull
  public final ListMenuItem btnTeamTerms;

  @NonNull
  public final ListMenuItem btnTerms;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private SettingsTermsBinding(@NonNull LinearLayout rootView, @NonNull ListMenuItem btnLicense,
      @NonNull ListMenuItem btnLocationTerms, @NonNull ListMenuItem btnPrivacy,
      @NonNull ListMenuItem btnTeamTerms, @NonNull ListMenuItem btnTerms,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.btnLicense = btnLicense;
    this.btnLocationTerms = btnLocationTerms;
    this.btnPrivacy = btnPrivacy;
    this.btnTeamTerms = btnTeamTerms;
    this.btnTerms = btnTerms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_settings_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTermsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this order. With btn_privacy and btn_terms both absent, the exception names
      // btn_privacy, the first one reached.
      id = R.id.btn_license;
      ListMenuItem btnLicense = (ListMenuItem) rootView.findViewById(id);
      if (btnLicense == null) {
        break missingId;
      }

      id = R.id.btn_location_terms;
      ListMenuItem btnLocationTerms = (ListMenuItem) rootView.findViewById(id);
      if (btnLocationTerms == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      ListMenuItem btnPrivacy = (ListMenuItem) rootView.findViewById(id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_team_terms;
      ListMenuItem btnTeamTerms = (ListMenuItem) rootView.findViewById(id);
      if (btnTeamTerms == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      ListMenuItem btnTerms = (ListMenuItem) rootView.findViewById(id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the last lookup, and it is bound only after all five rows are found.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // Casting to LinearLayout throws ClassCastException if the layout's top view has another
      // type, even after every child was found.
      return new SettingsTermsBinding((LinearLayout) rootView, btnLicense, btnLocationTerms,
          btnPrivacy, btnTeamTerms, btnTerms, binding_toolbar);
    }
    // id holds the failed lookup's value, so the message gives that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
