/*
 * Wraps the layout fragment_settings in typed references to twenty-two views under a
 * RelativeLayout root. Most are ListMenuItem, alongside a LinearLayout, a SyncGuide, a
 * ListMenuSection, a PrimaryTooltip and a nested toolbar binding. inflate builds the tree and
 * hands its root to bind. bind looks up each id in a fixed order, wraps the toolbar view, and
 * passes everything to the private constructor. The first id not found stops bind with a
 * NullPointerException carrying its resource name, so one missing view makes the whole binding
 * fail.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.dranotra.designsystem.component.listmenu.ListMenuSection;
import com.dranotra.designsystem.component.tooltip.PrimaryTooltip;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SyncGuide;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ListMenuItem boxCaller;

  /**
   * Typed LinearLayout, unlike the ListMenuItem entries beside it. The lookup casts to this type,
   * so a view of another class under box_developer throws ClassCastException.
   */
  @NonNull
  public final LinearLayout boxDeveloper;

  @NonNull
  public final ListMenuItem boxSearchRemoteConfig;

  /**
   * SyncGuide is a view class from this application's own package. The lookup cast requires the
   * view under box_sync_guide to be one of these.
   */
  @NonNull
  public final SyncGuide boxSyncGuide;

  @NonNull
  public final ListMenuItem boxUrlInputWebView;

  @NonNull
  public final ListMenuItem boxWebDebug;

  @NonNull
  public final ListMenuItem btnAccountSettings;

  @NonNull
  public final ListMenuItem btnBeautifulCareer;

  @NonNull
  public final ListMenuItem btnClearSync;

  @NonNull
  public final ListMenuItem btnConnectSns;

  @NonNull
  public final ListMenuItem btnEditPassword;

  @NonNull
  public final ListMenuItem btnEditPhone;

  @NonNull
  public final ListMenuItem btnEndpoint;

  @NonNull
  public final ListMenuItem btnNoti;

  @NonNull
  public final ListMenuItem btnSaveContact;

  @NonNull
  public final ListMenuItem btnSignout;

  @NonNull
  public final ListMenuItem btnTerms;

  @NonNull
  public final ListMenuItem btnTheme;

  /**
   * Typed ListMenuSection rather than ListMenuItem, so the view under header_notification must be
   * of that class.
   */
  @NonNull
  public final ListMenuSection headerNotification;

  /**
   * Holds the nested ToolbarLineBinding built from the view with id toolbar, not the toolbar view
   * itself.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  /**
   * Typed PrimaryTooltip. It is the last view bind checks.
   */
  @NonNull
  public final PrimaryTooltip tooltipNotification;

  /**
   * Private, so instances exist only after bind has found all twenty-two views. Fifteen arguments
   * share the type ListMenuItem, so passing two of them in swapped order would compile and
   * silently misassign fields. The argument order must match the field order.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout root, @NonNull ListMenuItem boxCaller,
      @NonNull LinearLayout boxDeveloper, @NonNull ListMenuItem boxSearchRemoteConfig,
      @NonNull SyncGuide boxSyncGuide, @NonNull ListMenuItem boxUrlInputWebView,
      @NonNull ListMenuItem boxWebDebug, @NonNull ListMenuItem btnAccountSettings,
      @NonNull ListMenuItem btnBeautifulCareer, @NonNull ListMenuItem btnClearSync,
      @NonNull ListMenuItem btnConnectSns, @NonNull ListMenuItem btnEditPassword,
      @NonNull ListMenuItem btnEditPhone, @NonNull ListMenuItem btnEndpoint,
      @NonNull ListMenuItem btnNoti, @NonNull ListMenuItem btnSaveContact,
      @NonNull ListMenuItem btnSignout, @NonNull ListMenuItem btnTerms,
      @NonNull ListMenuItem btnTheme, @NonNull ListMenuSection headerNotification,
      @NonNull ToolbarLineBinding toolbar, @NonNull PrimaryTooltip tooltipNotification) {
    this.root = root;
    this.boxCaller = boxCaller;
    this.boxDeveloper = boxDeveloper;
    this.boxSearchRemoteConfig = boxSearchRemoteConfig;
    this.boxSyncGuide = boxSyncGuide;
    this.boxUrlInputWebView = boxUrlInputWebView;
    this.boxWebDebug = boxWebDebug;
    this.btnAccountSettings = btnAccountSettings;
    this.btnBeautifulCareer = btnBeautifulCareer;
    this.btnClearSync = btnClearSync;
    this.btnConnectSns = btnConnectSns;
    this.btnEditPassword = btnEditPassword;
    this.btnEditPhone = btnEditPhone;
    this.btnEndpoint = btnEndpoint;
    this.btnNoti = btnNoti;
    this.btnSaveContact = btnSaveContact;
    this.btnSignout = btnSignout;
    this.btnTerms = btnTerms;
    this.btnTheme = btnTheme;
    this.headerNotification = headerNotification;
    this.toolbar = toolbar;
    this.tooltipNotification = tooltipNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the RelativeLayout root, not the parent.
    // The parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Ids are checked in alphabetical order, from box_caller to tooltip_notification. When several
    // are missing, only the alphabetically first one is reported.
    missingId: {
      id = R.id.box_caller;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. Its generic result is cast to the variable's type.
      ListMenuItem boxCaller = rootView.findViewById(id);
      if (boxCaller == null) {
        break missingId;
      }

      id = R.id.box_developer;
      LinearLayout boxDeveloper = rootView.findViewById(id);
      if (boxDeveloper == null) {
        break missingId;
      }

      id = R.id.box_search_remote_config;
      ListMenuItem boxSearchRemoteConfig = rootView.findViewById(id);
      if (boxSearchRemoteConfig == null) {
        break missingId;
      }

      id = R.id.box_sync_guide;
      SyncGuide boxSyncGuide = rootView.findViewById(id);
      if (boxSyncGuide == null) {
        break missingId;
      }

      id = R.id.box_url_input_web_view;
      ListMenuItem boxUrlInputWebView = rootView.findViewById(id);
      if (boxUrlInputWebView == null) {
        break missingId;
      }

      id = R.id.box_web_debug;
      ListMenuItem boxWebDebug = rootView.findViewById(id);
      if (boxWebDebug == null) {
        break missingId;
      }

      id = R.id.btn_account_settings;
      ListMenuItem btnAccountSettings = rootView.findViewById(id);
      if (btnAccountSettings == null) {
        break missingId;
      }

      id = R.id.btn_beautiful_career;
      ListMenuItem btnBeautifulCareer = rootView.findViewById(id);
      if (btnBeautifulCareer == null) {
        break missingId;
      }

      id = R.id.btn_clear_sync;
      ListMenuItem btnClearSync = rootView.findViewById(id);
      if (btnClearSync == null) {
        break missingId;
      }

      id = R.id.btn_connect_sns;
      ListMenuItem btnConnectSns = rootView.findViewById(id);
      if (btnConnectSns == null) {
        break missingId;
      }

      id = R.id.btn_edit_password;
      ListMenuItem btnEditPassword = rootView.findViewById(id);
      if (btnEditPassword == null) {
        break missingId;
      }

      id = R.id.btn_edit_phone;
      ListMenuItem btnEditPhone = rootView.findViewById(id);
      if (btnEditPhone == null) {
        break missingId;
      }

      id = R.id.btn_endpoint;
      ListMenuItem btnEndpoint = rootView.findViewById(id);
      if (btnEndpoint == null) {
        break missingId;
      }

      id = R.id.btn_noti;
      ListMenuItem btnNoti = rootView.findViewById(id);
      if (btnNoti == null) {
        break missingId;
      }

      id = R.id.btn_save_contact;
      ListMenuItem btnSaveContact = rootView.findViewById(id);
      if (btnSaveContact == null) {
        break missingId;
      }

      id = R.id.btn_signout;
      ListMenuItem btnSignout = rootView.findViewById(id);
      if (btnSignout == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      ListMenuItem btnTerms = rootView.findViewById(id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_theme;
      ListMenuItem btnTheme = rootView.findViewById(id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.header_notification;
      ListMenuSection headerNotification = rootView.findViewById(id);
      if (headerNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is wrapped in a nested binding rather than stored
      // directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built after the eighteen lookups above succeed and before
      // tooltip_notification is checked.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.tooltip_notification;
      PrimaryTooltip tooltipNotification = rootView.findViewById(id);
      if (tooltipNotification == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException even when
      // all twenty-two ids were found.
      return new FragmentSettingsBinding((RelativeLayout) rootView, boxCaller, boxDeveloper,
          boxSearchRemoteConfig, boxSyncGuide, boxUrlInputWebView, boxWebDebug, btnAccountSettings,
          btnBeautifulCareer, btnClearSync, btnConnectSns, btnEditPassword, btnEditPhone,
          btnEndpoint, btnNoti, btnSaveContact, btnSignout, btnTerms, btnTheme,
          headerNotification, binding_toolbar, tooltipNotification);
    }
    // id still holds the failed lookup. For example, if box_caller is present but box_developer is
    // missing, the message ends in ":id/box_developer", and no lookup after it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
