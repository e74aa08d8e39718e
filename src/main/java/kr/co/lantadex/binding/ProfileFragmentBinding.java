/*
 * Binds the fragment_profile layout, whose root is a BottomSheetLayout, to nineteen typed view
 * fields. inflate creates the view tree and passes its root to bind. bind casts that root, then
 * looks up eighteen children one by one in alphabetical order of id, and stops at the first absent
 * one with a NullPointerException that names it. The private constructor is called only when every
 * lookup succeeds, so each public field of a returned instance is non-null and belongs to that
 * root's tree.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.ads.view.AdBannerView;
import kr.co.lantadex.ui.common.view.component.ComputeVerticalScrollRangeScrollView;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns the cast root to both, so there is no
   * separate lookup for it.
   */
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final LinearLayout boxCardData;

  @NonNull
  public final FrameLayout boxFragment;

  @NonNull
  public final FrameLayout boxHeader;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final TextView btnCopyToSharebook;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnSaveContact;

  @NonNull
  public final TextView btnSaveToMybook;

  @NonNull
  public final ComputeVerticalScrollRangeScrollView scrollview;

  /**
   * Typed as LinearLayout, while the Toolbar widget itself is toolbarInternal; bind fetches each
   * one by its own id.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final AdBannerView viewAdBanner;

  private ProfileFragmentBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull LinearLayout boxCardData,
      @NonNull FrameLayout boxFragment, @NonNull FrameLayout boxHeader,
      @NonNull RelativeLayout boxRoot, @NonNull TextView btnCopyToSharebook,
      @NonNull TextView btnEdit, @NonNull TextView btnFeedback, @NonNull ImageView btnMore,
      @NonNull TextView btnSaveContact, @NonNull TextView btnSaveToMybook,
      @NonNull ComputeVerticalScrollRangeScrollView scrollview, @NonNull LinearLayout toolbar,
      @NonNull ImageView toolbarIcon, @NonNull Toolbar toolbarInternal, @NonNull View toolbarLine,
      @NonNull TextView toolbarTitle, @NonNull TextView txtMessage,
      @NonNull AdBannerView viewAdBanner) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.boxCardData = boxCardData;
    this.boxFragment = boxFragment;
    this.boxHeader = boxHeader;
    this.boxRoot = boxRoot;
    this.btnCopyToSharebook = btnCopyToSharebook;
    this.btnEdit = btnEdit;
    this.btnFeedback = btnFeedback;
    this.btnMore = btnMore;
    this.btnSaveContact = btnSaveContact;
    this.btnSaveToMybook = btnSaveToMybook;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarLine = toolbarLine;
    this.toolbarTitle = toolbarTitle;
    this.txtMessage = txtMessage;
    this.viewAdBanner = viewAdBanner;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for the root's layout attributes
    // to be resolved against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this returns the layout root rather than the
    // parent. The attach step follows, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // The labeled block has a single normal exit, the return at its end. Every break lands on the
    // error path after it, with id still holding the lookup that failed.
    missingId: {
      // Cast before any lookup, so a root that is not a BottomSheetLayout fails with
      // ClassCastException and never reaches the missing-id message.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

      id = R.id.box_card_data;
      // findViewById searches the root and its descendants, and the assignment casts to the field
      // type. A view with this id but another class therefore gives ClassCastException rather than
      // the missing-id error.
      LinearLayout boxCardData = rootView.findViewById(id);
      if (boxCardData == null) {
        break missingId;
      }

      id = R.id.box_fragment;
      FrameLayout boxFragment = rootView.findViewById(id);
      if (boxFragment == null) {
        break missingId;
      }

      id = R.id.box_header;
      FrameLayout boxHeader = rootView.findViewById(id);
      if (boxHeader == null) {
        break missingId;
      }

      id = R.id.box_root;
      RelativeLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.btn_copy_to_sharebook;
      TextView btnCopyToSharebook = rootView.findViewById(id);
      if (btnCopyToSharebook == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_save_contact;
      TextView btnSaveContact = rootView.findViewById(id);
      if (btnSaveContact == null) {
        break missingId;
      }

      id = R.id.btn_save_to_mybook;
      TextView btnSaveToMybook = rootView.findViewById(id);
      if (btnSaveToMybook == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ComputeVerticalScrollRangeScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = rootView.findViewById(id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      View toolbarLine = rootView.findViewById(id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Last check. If only view_ad_banner is absent, all seventeen earlier lookups succeed, id is
      // left at R.id.view_ad_banner, and that is the name the exception reports.
      id = R.id.view_ad_banner;
      AdBannerView viewAdBanner = rootView.findViewById(id);
      if (viewAdBanner == null) {
        break missingId;
      }

      return new ProfileFragmentBinding((BottomSheetLayout) rootView, bottomSheet, boxCardData,
          boxFragment, boxHeader, boxRoot, btnCopyToSharebook, btnEdit, btnFeedback, btnMore,
          btnSaveContact, btnSaveToMybook, scrollview, toolbar, toolbarIcon, toolbarInternal,
          toolbarLine, toolbarTitle, txtMessage, viewAdBanner);
    }
    // getResourceName gives the qualified name in the form package:id/entry, so the message
    // identifies the id entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
