/*
 * Wraps the inflated expert-profile layout in an object that holds a typed, final reference to
 * each of its named child views, so callers reach them through fields instead of repeated lookups.
 * Callers either call inflate, which inflates the layout and hands its root to bind, or call bind
 * directly on a root they already hold. bind looks up every ID in a fixed order and stops at the
 * first one that is absent, throwing with that ID's resource name; otherwise it passes all the
 * views to the private constructor. The root must be a bottom-sheet layout, and it is stored
 * twice: as the binding root and as the bottomSheet field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.button.MediumButton;
import com.flipboard.bottomsheet.BottomSheetLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.NestedObservableScrollView;
import kr.co.lantadex.ui.expert.detail.ExpertProfileAcademicHistoryView;
import kr.co.lantadex.ui.expert.detail.ExpertProfileAppendedInfoView;
import kr.co.lantadex.ui.expert.detail.ExpertProfileCareerView;
import kr.co.lantadex.ui.expert.detail.ExpertProfileCellLayout;
import kr.co.lantadex.ui.expert.detail.ExpertProfileIntroductionView;
import kr.co.lantadex.ui.expert.detail.ExpertProfileSkillView;
import kr.co.lantadex.ui.expert.detail.attachment.ExpertProfileAttachmentView;
import kr.co.lantadex.ui.expert.detail.language.ExpertProfileLanguageView;

/**
 * Holds one public field per looked-up view plus the root. Instances come only from bind, since
 * the constructor is private, so every field is non-null once an instance exists. No field changes
 * after construction, and the binding holds strong references to its views for as long as the
 * binding itself is referenced.
 */
public final class ExpertProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as bottomSheet, because bind builds both from the
   * one root view.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Typed as plain View, so a view of any class under border_create_profile_resume passes bind,
   * and only View methods are available through this field.
   */
  @NonNull
  public final View borderCreateProfileResume;

  @NonNull
  public final View borderHelp;

  @NonNull
  public final View borderUpdateBlacklist;

  /**
   * Same instance as rootView, not a child found by ID: bind casts the root itself into this
   * field, so calls through either reference act on one view.
   */
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final LinearLayout boxBottomContentsBelowWebBanner;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final ConstraintLayout boxEmpty;

  @NonNull
  public final ConstraintLayout boxEnhancementTypeStatus;

  @NonNull
  public final ConstraintLayout boxJobSeekingStatusInactive;

  @NonNull
  public final ConstraintLayout boxProfileEnhancementByWebBanner;

  @NonNull
  public final Button btnCreateProfile;

  @NonNull
  public final ConstraintLayout btnCreateProfileResume;

  @NonNull
  public final MediumButton btnEnhancementTypeStatusNavigation;

  @NonNull
  public final ConstraintLayout btnHelp;

  @NonNull
  public final ConstraintLayout btnUpdateBlacklist;

  @NonNull
  public final ImageView imgCreateProfileResume;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgEnhancementTypeStatusBadge;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgJobSeekingStatusInactive;

  @NonNull
  public final ImageView imgProfileEnhancementByWebBannerClose;

  @NonNull
  public final ImageView imgUpdateBlacklist;

  @NonNull
  public final ProgressBar progressBarTypeStatusEnhancement;

  /**
   * Uses the design-system Button imported above, not android.widget.Button, so a platform button
   * under this ID would fail the cast in bind.
   */
  @NonNull
  public final Button rdsProfileEnhancementByWebBannerSendLink;

  @NonNull
  public final NestedObservableScrollView scrollView;

  @NonNull
  public final TextView txtCreateProfileResume;

  @NonNull
  public final TextView txtEmptyDescription;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtEnhancementTypeStatus;

  @NonNull
  public final TextView txtEnhancementTypeStatusDescription;

  @NonNull
  public final TextView txtEnhancementTypeStatusTitle;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtJobSeekingStatusInactive;

  /**
   * Despite its txt prefix, this field is typed ImageView to match the view under
   * txt_job_seeking_status_inactive_navigation. TextView methods on it will not compile, and a
   * layout that puts a TextView under that ID fails the cast in bind.
   */
  @NonNull
  public final ImageView txtJobSeekingStatusInactiveNavigation;

  @NonNull
  public final TextView txtJobSeekingStatusInactiveOff;

  @NonNull
  public final TextView txtProfileEnhancementByWebBannerTitle;

  @NonNull
  public final TextView txtUpdateBlacklist;

  @NonNull
  public final ExpertProfileAcademicHistoryView viewAcademicHistory;

  @NonNull
  public final ExpertProfileAttachmentView viewAttachment;

  @NonNull
  public final ExpertProfileCareerView viewCareer;

  /**
   * Shares its type with viewRole; the two are told apart only by the IDs view_certificate and
   * view_role. Swapping those IDs in the layout swaps what the fields point to without any error.
   */
  @NonNull
  public final ExpertProfileAppendedInfoView viewCertificate;

  @NonNull
  public final ExpertProfileIntroductionView viewIntroduction;

  @NonNull
  public final ExpertProfileCellLayout viewJobCategory;

  @NonNull
  public final ExpertProfileLanguageView viewLanguage;

  @NonNull
  public final ExpertProfileAppendedInfoView viewRole;

  @NonNull
  public final ExpertProfileSkillView viewSkill;

  /**
   * Only bind calls this, after checking each view, so every parameter arrives non-null. The
   * argument order must match this parameter list exactly: long runs of parameters share a type
   * (TextView, ImageView, ConstraintLayout), so a swap would still compile.
   */
  private ExpertProfileBinding(@NonNull BottomSheetLayout rootView,
      @NonNull View borderCreateProfileResume, @NonNull View borderHelp,
      @NonNull View borderUpdateBlacklist, @NonNull BottomSheetLayout bottomSheet,
      @NonNull LinearLayout boxBottomContentsBelowWebBanner, @NonNull LinearLayout boxContent,
      @NonNull ConstraintLayout boxEmpty, @NonNull ConstraintLayout boxEnhancementTypeStatus,
      @NonNull ConstraintLayout boxJobSeekingStatusInactive,
      @NonNull ConstraintLayout boxProfileEnhancementByWebBanner, @NonNull Button btnCreateProfile,
      @NonNull ConstraintLayout btnCreateProfileResume,
      @NonNull MediumButton btnEnhancementTypeStatusNavigation, @NonNull ConstraintLayout btnHelp,
      @NonNull ConstraintLayout btnUpdateBlacklist, @NonNull ImageView imgCreateProfileResume,
      @NonNull ImageView imgEmpty, @NonNull ImageView imgEnhancementTypeStatusBadge,
      @NonNull ImageView imgHelp, @NonNull ImageView imgJobSeekingStatusInactive,
      @NonNull ImageView imgProfileEnhancementByWebBannerClose,
      @NonNull ImageView imgUpdateBlacklist,
      @NonNull ProgressBar progressBarTypeStatusEnhancement,
      @NonNull Button rdsProfileEnhancementByWebBannerSendLink,
      @NonNull NestedObservableScrollView scrollView, @NonNull TextView txtCreateProfileResume,
      @NonNull TextView txtEmptyDescription, @NonNull TextView txtEmptyMessage,
      @NonNull TextView txtEnhancementTypeStatus,
      @NonNull TextView txtEnhancementTypeStatusDescription,
      @NonNull TextView txtEnhancementTypeStatusTitle, @NonNull TextView txtHelp,
      @NonNull TextView txtJobSeekingStatusInactive,
      @NonNull ImageView txtJobSeekingStatusInactiveNavigation,
      @NonNull TextView txtJobSeekingStatusInactiveOff,
      @NonNull TextView txtProfileEnhancementByWebBannerTitle,
      @NonNull TextView txtUpdateBlacklist,
      @NonNull ExpertProfileAcademicHistoryView viewAcademicHistory,
      @NonNull ExpertProfileAttachmentView viewAttachment,
      @NonNull ExpertProfileCareerView viewCareer,
      @NonNull ExpertProfileAppendedInfoView viewCertificate,
      @NonNull ExpertProfileIntroductionView viewIntroduction,
      @NonNull ExpertProfileCellLayout viewJobCategory,
      @NonNull ExpertProfileLanguageView viewLanguage,
      @NonNull ExpertProfileAppendedInfoView viewRole,
      @NonNull ExpertProfileSkillView viewSkill) {
    // Plain reference stores with no checks; the fields point at the live views in the tree, so
    // changes made through them show on screen.
    this.rootView = rootView;
    this.borderCreateProfileResume = borderCreateProfileResume;
    this.borderHelp = borderHelp;
    this.borderUpdateBlacklist = borderUpdateBlacklist;
    this.bottomSheet = bottomSheet;
    this.boxBottomContentsBelowWebBanner = boxBottomContentsBelowWebBanner;
    this.boxContent = boxContent;
    this.boxEmpty = boxEmpty;
    this.boxEnhancementTypeStatus = boxEnhancementTypeStatus;
    this.boxJobSeekingStatusInactive = boxJobSeekingStatusInactive;
    this.boxProfileEnhancementByWebBanner = boxProfileEnhancementByWebBanner;
    this.btnCreateProfile = btnCreateProfile;
    this.btnCreateProfileResume = btnCreateProfileResume;
    this.btnEnhancementTypeStatusNavigation = btnEnhancementTypeStatusNavigation;
    this.btnHelp = btnHelp;
    this.btnUpdateBlacklist = btnUpdateBlacklist;
    this.imgCreateProfileResume = imgCreateProfileResume;
    this.imgEmpty = imgEmpty;
    this.imgEnhancementTypeStatusBadge = imgEnhancementTypeStatusBadge;
    this.imgHelp = imgHelp;
    this.imgJobSeekingStatusInactive = imgJobSeekingStatusInactive;
    this.imgProfileEnhancementByWebBannerClose = imgProfileEnhancementByWebBannerClose;
    this.imgUpdateBlacklist = imgUpdateBlacklist;
    this.progressBarTypeStatusEnhancement = progressBarTypeStatusEnhancement;
    this.rdsProfileEnhancementByWebBannerSendLink = rdsProfileEnhancementByWebBannerSendLink;
    this.scrollView = scrollView;
    this.txtCreateProfileResume = txtCreateProfileResume;
    this.txtEmptyDescription = txtEmptyDescription;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtEnhancementTypeStatus = txtEnhancementTypeStatus;
    this.txtEnhancementTypeStatusDescription = txtEnhancementTypeStatusDescription;
    this.txtEnhancementTypeStatusTitle = txtEnhancementTypeStatusTitle;
    this.txtHelp = txtHelp;
    this.txtJobSeekingStatusInactive = txtJobSeekingStatusInactive;
    this.txtJobSeekingStatusInactiveNavigation = txtJobSeekingStatusInactiveNavigation;
    this.txtJobSeekingStatusInactiveOff = txtJobSeekingStatusInactiveOff;
    this.txtProfileEnhancementByWebBannerTitle = txtProfileEnhancementByWebBannerTitle;
    this.txtUpdateBlacklist = txtUpdateBlacklist;
    this.viewAcademicHistory = viewAcademicHistory;
    this.viewAttachment = viewAttachment;
    this.viewCareer = viewCareer;
    this.viewCertificate = viewCertificate;
    this.viewIntroduction = viewIntroduction;
    this.viewJobCategory = viewJobCategory;
    this.viewLanguage = viewLanguage;
    this.viewRole = viewRole;
    this.viewSkill = viewSkill;
  }

  /**
   * Narrows ViewBinding's View return type to BottomSheetLayout, so callers can use bottom-sheet
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    // Returns the stored reference rather than doing a fresh lookup, so repeated calls give the
    // same view.
    return rootView;
  }

  /**
   * With a null parent, the inflater does not build layout params from the layout root's
   * attributes, and nothing is attached. The caller must add the root to a container itself, for
   * example with setContentView or addView.
   */
  @NonNull
  public static ExpertProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; on that path the three-argument form never reaches
    // addView, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call throws
   * NullPointerException. A null parent with attachToParent false behaves like the one-argument
   * overload.
   */
  @NonNull
  public static ExpertProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for it, but never lets the inflater
    // attach. With true it would add the view itself and return parent instead of the inflated
    // root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_expert_profile, parent, false);
    // Attaching here rather than inside inflate keeps the local root pointing at the inflated
    // layout while still honouring attachToParent; addView with no index places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, such as a fragment's view, not only the result of inflate.
   * Lookups run in a fixed order and the first absent ID ends the search; for example, if both
   * img_help and txt_help are missing, the message names only img_help because it is checked
   * first.
   */
  @NonNull
  public static ExpertProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value last written before a break is still
    // readable on the error path below.
    int id;
    // A labeled block, not a loop: break missingId jumps past the return straight to the error
    // path. Control never falls off the block's end, because the block finishes with a return.
    missingId: {
      // id is set before each findViewById, so at any break it holds exactly the ID whose lookup
      // returned null.
      id = R.id.border_create_profile_resume;
      // findViewById searches the root and all of its descendants, so a view with this ID anywhere
      // in the tree satisfies the check. If the ID appears more than once, only one of those views
      // is returned and bound.
      View borderCreateProfileResume = rootView.findViewById(id);
      if (borderCreateProfileResume == null) {
        break missingId;
      }

      id = R.id.border_help;
      View borderHelp = rootView.findViewById(id);
      if (borderHelp == null) {
        break missingId;
      }

      id = R.id.border_update_blacklist;
      View borderUpdateBlacklist = rootView.findViewById(id);
      if (borderUpdateBlacklist == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes bottomSheet. For a root of another type, the cast
      // throws ClassCastException outside the missingId handling, so it surfaces without the
      // resource-name message, and only after the three border lookups above have run.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

      id = R.id.box_bottom_contents_below_web_banner;
      // findViewById's generic result is cast to the variable's type on assignment, so a view of
      // another class under this ID throws ClassCastException instead of taking the break.
      LinearLayout boxBottomContentsBelowWebBanner = rootView.findViewById(id);
      if (boxBottomContentsBelowWebBanner == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_empty;
      ConstraintLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_enhancement_type_status;
      ConstraintLayout boxEnhancementTypeStatus = rootView.findViewById(id);
      if (boxEnhancementTypeStatus == null) {
        break missingId;
      }

      id = R.id.box_job_seeking_status_inactive;
      ConstraintLayout boxJobSeekingStatusInactive = rootView.findViewById(id);
      if (boxJobSeekingStatusInactive == null) {
        break missingId;
      }

      id = R.id.box_profile_enhancement_by_web_banner;
      ConstraintLayout boxProfileEnhancementByWebBanner = rootView.findViewById(id);
      if (boxProfileEnhancementByWebBanner == null) {
        break missingId;
      }

      id = R.id.btn_create_profile;
      // A view under btn_create_profile must be the design-system Button class; the null check
      // covers only absence, and the assignment enforces the type.
      Button btnCreateProfile = rootView.findViewById(id);
      if (btnCreateProfile == null) {
        break missingId;
      }

      id = R.id.btn_create_profile_resume;
      ConstraintLayout btnCreateProfileResume = rootView.findViewById(id);
      if (btnCreateProfileResume == null) {
        break missingId;
      }

      id = R.id.btn_enhancement_type_status_navigation;
      MediumButton btnEnhancementTypeStatusNavigation = rootView.findViewById(id);
      if (btnEnhancementTypeStatusNavigation == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ConstraintLayout btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_update_blacklist;
      ConstraintLayout btnUpdateBlacklist = rootView.findViewById(id);
      if (btnUpdateBlacklist == null) {
        break missingId;
      }

      id = R.id.img_create_profile_resume;
      ImageView imgCreateProfileResume = rootView.findViewById(id);
      if (imgCreateProfileResume == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_enhancement_type_status_badge;
      ImageView imgEnhancementTypeStatusBadge = rootView.findViewById(id);
      if (imgEnhancementTypeStatusBadge == null) {
        break missingId;
      }

      id = R.id.img_help;
      ImageView imgHelp = rootView.findViewById(id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_job_seeking_status_inactive;
      ImageView imgJobSeekingStatusInactive = rootView.findViewById(id);
      if (imgJobSeekingStatusInactive == null) {
        break missingId;
      }

      id = R.id.img_profile_enhancement_by_web_banner_close;
      ImageView imgProfileEnhancementByWebBannerClose = rootView.findViewById(id);
      if (imgProfileEnhancementByWebBannerClose == null) {
        break missingId;
      }

      id = R.id.img_update_blacklist;
      ImageView imgUpdateBlacklist = rootView.findViewById(id);
      if (imgUpdateBlacklist == null) {
        break missingId;
      }

      id = R.id.progress_bar_type_status_enhancement;
      ProgressBar progressBarTypeStatusEnhancement = rootView.findViewById(id);
      if (progressBarTypeStatusEnhancement == null) {
        break missingId;
      }

      id = R.id.rds_profile_enhancement_by_web_banner_send_link;
      Button rdsProfileEnhancementByWebBannerSendLink = rootView.findViewById(id);
      if (rdsProfileEnhancementByWebBannerSendLink == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_create_profile_resume;
      TextView txtCreateProfileResume = rootView.findViewById(id);
      if (txtCreateProfileResume == null) {
        break missingId;
      }

      id = R.id.txt_empty_description;
      TextView txtEmptyDescription = rootView.findViewById(id);
      if (txtEmptyDescription == null) {
        break missingId;
      }

      id = R.id.txt_empty_message;
      TextView txtEmptyMessage = rootView.findViewById(id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      id = R.id.txt_enhancement_type_status;
      TextView txtEnhancementTypeStatus = rootView.findViewById(id);
      if (txtEnhancementTypeStatus == null) {
        break missingId;
      }

      id = R.id.txt_enhancement_type_status_description;
      TextView txtEnhancementTypeStatusDescription = rootView.findViewById(id);
      if (txtEnhancementTypeStatusDescription == null) {
        break missingId;
      }

      id = R.id.txt_enhancement_type_status_title;
      TextView txtEnhancementTypeStatusTitle = rootView.findViewById(id);
      if (txtEnhancementTypeStatusTitle == null) {
        break missingId;
      }

      id = R.id.txt_help;
      TextView txtHelp = rootView.findViewById(id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_inactive;
      TextView txtJobSeekingStatusInactive = rootView.findViewById(id);
      if (txtJobSeekingStatusInactive == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_inactive_navigation;
      ImageView txtJobSeekingStatusInactiveNavigation = rootView.findViewById(id);
      if (txtJobSeekingStatusInactiveNavigation == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_inactive_off;
      TextView txtJobSeekingStatusInactiveOff = rootView.findViewById(id);
      if (txtJobSeekingStatusInactiveOff == null) {
        break missingId;
      }

      id = R.id.txt_profile_enhancement_by_web_banner_title;
      TextView txtProfileEnhancementByWebBannerTitle = rootView.findViewById(id);
      if (txtProfileEnhancementByWebBannerTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_blacklist;
      TextView txtUpdateBlacklist = rootView.findViewById(id);
      if (txtUpdateBlacklist == null) {
        break missingId;
      }

      id = R.id.view_academic_history;
      ExpertProfileAcademicHistoryView viewAcademicHistory = rootView.findViewById(id);
      if (viewAcademicHistory == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ExpertProfileAttachmentView viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.view_career;
      ExpertProfileCareerView viewCareer = rootView.findViewById(id);
      if (viewCareer == null) {
        break missingId;
      }

      id = R.id.view_certificate;
      // view_certificate and view_role are looked up separately into the same class. Each must
      // exist under its own ID, and a single view cannot satisfy both because a view carries one
      // ID.
      ExpertProfileAppendedInfoView viewCertificate = rootView.findViewById(id);
      if (viewCertificate == null) {
        break missingId;
      }

      id = R.id.view_introduction;
      ExpertProfileIntroductionView viewIntroduction = rootView.findViewById(id);
      if (viewIntroduction == null) {
        break missingId;
      }

      id = R.id.view_job_category;
      ExpertProfileCellLayout viewJobCategory = rootView.findViewById(id);
      if (viewJobCategory == null) {
        break missingId;
      }

      id = R.id.view_language;
      ExpertProfileLanguageView viewLanguage = rootView.findViewById(id);
      if (viewLanguage == null) {
        break missingId;
      }

      id = R.id.view_role;
      ExpertProfileAppendedInfoView viewRole = rootView.findViewById(id);
      if (viewRole == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every lookup in the block found
      // a view.
      id = R.id.view_skill;
      ExpertProfileSkillView viewSkill = rootView.findViewById(id);
      if (viewSkill == null) {
        break missingId;
      }

      // The root is passed twice, once cast here as rootView and once through bottomSheet, both
      // casts of the same object. The argument order mirrors the constructor's parameter list and
      // must stay in step with it.
      return new ExpertProfileBinding((BottomSheetLayout) rootView, borderCreateProfileResume,
          borderHelp, borderUpdateBlacklist, bottomSheet, boxBottomContentsBelowWebBanner,
          boxContent, boxEmpty, boxEnhancementTypeStatus, boxJobSeekingStatusInactive,
          boxProfileEnhancementByWebBanner, btnCreateProfile, btnCreateProfileResume,
          btnEnhancementTypeStatusNavigation, btnHelp, btnUpdateBlacklist, imgCreateProfileResume,
          imgEmpty, imgEnhancementTypeStatusBadge, imgHelp, imgJobSeekingStatusInactive,
          imgProfileEnhancementByWebBannerClose, imgUpdateBlacklist, progressBarTypeStatusEnhancement,
          rdsProfileEnhancementByWebBannerSendLink, scrollView, txtCreateProfileResume, txtEmptyDescription,
          txtEmptyMessage, txtEnhancementTypeStatus, txtEnhancementTypeStatusDescription,
          txtEnhancementTypeStatusTitle, txtHelp, txtJobSeekingStatusInactive,
          txtJobSeekingStatusInactiveNavigation, txtJobSeekingStatusInactiveOff,
          txtProfileEnhancementByWebBannerTitle, txtUpdateBlacklist, viewAcademicHistory,
          viewAttachment, viewCareer, viewCertificate, viewIntroduction, viewJobCategory,
          viewLanguage, viewRole, viewSkill);
    }
    // Runs only after a break. getResourceName gives the full "package:type/entry" form, so a
    // missing box_empty is reported as "kr.co.lantadex:id/box_empty".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the message. If the ID has no name in the root's
    // resources, getResourceName throws Resources.NotFoundException first, and that exception
    // replaces this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
