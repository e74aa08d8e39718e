/*
 * Binds the more screen layout, exposing twenty-eight child views as final fields. Fourteen are
 * ListMenuItem entries, six are LinearLayout containers or entries, and three are plain View
 * fields; the rest are an app bar, a menu section header, a scroll view, an ad banner and the root
 * alias boxRoot. Either inflate method creates the tree and hands it to bind. bind performs
 * twenty-seven ID lookups in a fixed order and constructs the binding only if every one succeeds;
 * otherwise it throws, naming the first ID that found nothing. bind can also wrap a tree inflated
 * elsewhere, provided its root is a RelativeLayout.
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

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.dranotra.designsystem.component.listmenu.ListMenuSection;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.ads.view.AdBannerView;
import kr.co.lantadex.ui.common.view.component.ObservableScrollView;

public final class MoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as ViewBinding requires. boxRoot points to this same object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBar appBar;

  /**
   * Declared as plain View, so any view class carrying this ID passes bind; only its presence is
   * checked.
   */
  @NonNull
  public final View bottomNavigationPaddingView;

  @NonNull
  public final ListMenuItem boxCaller;

  @NonNull
  public final LinearLayout boxContent;

  /**
   * An alias of root taken by cast, not a separate child. Changes to one are visible through the
   * other.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final LinearLayout boxSettings;

  @NonNull
  public final ListMenuItem btnContactSync;

  @NonNull
  public final ListMenuItem btnDirectRegister;

  @NonNull
  public final ListMenuItem btnExport;

  /**
   * Typed as LinearLayout, unlike most btn fields, which are ListMenuItem. Changing the layout's
   * element requires changing this type and its lookup in bind together.
   */
  @NonNull
  public final LinearLayout btnFaq;

  @NonNull
  public final ListMenuItem btnGathering;

  @NonNull
  public final ListMenuItem btnImport;

  @NonNull
  public final ListMenuItem btnImportContact;

  @NonNull
  public final ListMenuItem btnImportGallery;

  @NonNull
  public final LinearLayout btnInquiry;

  @NonNull
  public final LinearLayout btnNotice;

  @NonNull
  public final ListMenuItem btnNow;

  @NonNull
  public final ListMenuItem btnPcLoginWithApp;

  @NonNull
  public final ListMenuItem btnRecommend;

  @NonNull
  public final ListMenuItem btnScansnap;

  @NonNull
  public final ListMenuItem btnSearchProfile;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final ListMenuItem btnTeamList;

  @NonNull
  public final View dividerUsefulFeature;

  @NonNull
  public final ListMenuSection headerUsefulFeatures;

  @NonNull
  public final View line;

  @NonNull
  public final ObservableScrollView scrollview;

  @NonNull
  public final AdBannerView viewAdBanner;

  /**
   * Parameters follow field order. With many ListMenuItem arguments next to each other, swapping
   * two would still compile but attach fields to the wrong views, so keep this list and the call
   * in bind aligned.
   */
  private MoreBinding(@NonNull RelativeLayout root, @NonNull AppBar appBar,
      @NonNull View bottomNavigationPaddingView, @NonNull ListMenuItem boxCaller,
      @NonNull LinearLayout boxContent, @NonNull RelativeLayout boxRoot,
      @NonNull LinearLayout boxSettings, @NonNull ListMenuItem btnContactSync,
      @NonNull ListMenuItem btnDirectRegister, @NonNull ListMenuItem btnExport,
      @NonNull LinearLayout btnFaq, @NonNull ListMenuItem btnGathering,
      @NonNull ListMenuItem btnImport, @NonNull ListMenuItem btnImportContact,
      @NonNull ListMenuItem btnImportGallery, @NonNull LinearLayout btnInquiry,
      @NonNull LinearLayout btnNotice, @NonNull ListMenuItem btnNow,
      @NonNull ListMenuItem btnPcLoginWithApp, @NonNull ListMenuItem btnRecommend,
      @NonNull ListMenuItem btnScansnap, @NonNull ListMenuItem btnSearchProfile,
      @NonNull LinearLayout btnSettings, @NonNull ListMenuItem btnTeamList,
      @NonNull View dividerUsefulFeature, @NonNull ListMenuSection headerUsefulFeatures,
      @NonNull View line, @NonNull ObservableScrollView scrollview,
      @NonNull AdBannerView viewAdBanner) {
    this.root = root;
    this.appBar = appBar;
    this.bottomNavigationPaddingView = bottomNavigationPaddingView;
    this.boxCaller = boxCaller;
    this.boxContent = boxContent;
    this.boxRoot = boxRoot;
    this.boxSettings = boxSettings;
    this.btnContactSync = btnContactSync;
    this.btnDirectRegister = btnDirectRegister;
    this.btnExport = btnExport;
    this.btnFaq = btnFaq;
    this.btnGathering = btnGathering;
    this.btnImport = btnImport;
    this.btnImportContact = btnImportContact;
    this.btnImportGallery = btnImportGallery;
    this.btnInquiry = btnInquiry;
    this.btnNotice = btnNotice;
    this.btnNow = btnNow;
    this.btnPcLoginWithApp = btnPcLoginWithApp;
    this.btnRecommend = btnRecommend;
    this.btnScansnap = btnScansnap;
    this.btnSearchProfile = btnSearchProfile;
    this.btnSettings = btnSettings;
    this.btnTeamList = btnTeamList;
    this.dividerUsefulFeature = dividerUsefulFeature;
    this.headerUsefulFeatures = headerUsefulFeatures;
    this.line = line;
    this.scrollview = scrollview;
    this.viewAdBanner = viewAdBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, while parent still provides
    // the layout params. The manual addView then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block with id still set to the ID that failed.
    // The lookups run alphabetically by ID, so when several views are missing only the first in
    // that order is reported.
    missingId: {
      id = R.id.app_bar;
      // findViewById is generic, so the assignment casts its result. A view of another class with
      // this ID throws ClassCastException instead of reaching the null check.
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_padding_view;
      View bottomNavigationPaddingView = rootView.findViewById(id);
      if (bottomNavigationPaddingView == null) {
        break missingId;
      }

      id = R.id.box_caller;
      ListMenuItem boxCaller = rootView.findViewById(id);
      if (boxCaller == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      // No lookup happens at this step, so id still holds R.id.box_content. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view message.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.box_settings;
      LinearLayout boxSettings = rootView.findViewById(id);
      if (boxSettings == null) {
        break missingId;
      }

      id = R.id.btn_contact_sync;
      ListMenuItem btnContactSync = rootView.findViewById(id);
      if (btnContactSync == null) {
        break missingId;
      }

      id = R.id.btn_direct_register;
      ListMenuItem btnDirectRegister = rootView.findViewById(id);
      if (btnDirectRegister == null) {
        break missingId;
      }

      id = R.id.btn_export;
      ListMenuItem btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      LinearLayout btnFaq = rootView.findViewById(id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_gathering;
      ListMenuItem btnGathering = rootView.findViewById(id);
      if (btnGathering == null) {
        break missingId;
      }

      id = R.id.btn_import;
      ListMenuItem btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_import_contact;
      ListMenuItem btnImportContact = rootView.findViewById(id);
      if (btnImportContact == null) {
        break missingId;
      }

      id = R.id.btn_import_gallery;
      ListMenuItem btnImportGallery = rootView.findViewById(id);
      if (btnImportGallery == null) {
        break missingId;
      }

      id = R.id.btn_inquiry;
      LinearLayout btnInquiry = rootView.findViewById(id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      LinearLayout btnNotice = rootView.findViewById(id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_now;
      ListMenuItem btnNow = rootView.findViewById(id);
      if (btnNow == null) {
        break missingId;
      }

      id = R.id.btn_pc_login_with_app;
      ListMenuItem btnPcLoginWithApp = rootView.findViewById(id);
      if (btnPcLoginWithApp == null) {
        break missingId;
      }

      id = R.id.btn_recommend;
      ListMenuItem btnRecommend = rootView.findViewById(id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.btn_scansnap;
      ListMenuItem btnScansnap = rootView.findViewById(id);
      if (btnScansnap == null) {
        break missingId;
      }

      id = R.id.btn_search_profile;
      ListMenuItem btnSearchProfile = rootView.findViewById(id);
      if (btnSearchProfile == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      LinearLayout btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_team_list;
      ListMenuItem btnTeamList = rootView.findViewById(id);
      if (btnTeamList == null) {
        break missingId;
      }

      id = R.id.divider_useful_feature;
      View dividerUsefulFeature = rootView.findViewById(id);
      if (dividerUsefulFeature == null) {
        break missingId;
      }

      id = R.id.header_useful_features;
      // ListMenuSection is the only section type bound here. Like the other fields, it must exist
      // in the layout or bind throws.
      ListMenuSection headerUsefulFeatures = rootView.findViewById(id);
      if (headerUsefulFeatures == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ObservableScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all twenty-seven ID checks succeeded.
      id = R.id.view_ad_banner;
      AdBannerView viewAdBanner = rootView.findViewById(id);
      if (viewAdBanner == null) {
        break missingId;
      }

      // The first argument and boxRoot are the same root view, passed twice because the
      // constructor keeps both fields.
      return new MoreBinding((RelativeLayout) rootView, appBar, bottomNavigationPaddingView,
          boxCaller, boxContent, boxRoot, boxSettings, btnContactSync, btnDirectRegister, btnExport,
          btnFaq, btnGathering, btnImport, btnImportContact, btnImportGallery, btnInquiry,
          btnNotice, btnNow, btnPcLoginWithApp, btnRecommend, btnScansnap, btnSearchProfile,
          btnSettings, btnTeamList, dividerUsefulFeature, headerUsefulFeatures, line, scrollview,
          viewAdBanner);
    }
    // Only reached after a break. For example, if the layout lacks btn_now, id equals R.id.btn_now
    // here, and the message ends with its resource name in the form package:id/btn_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
