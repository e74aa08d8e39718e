/*
 * Binds the post-creation screen's layout to typed view references. inflate turns the layout
 * resource into a view tree, and bind looks up each required child by ID, casts it to its declared
 * type and hands the full set to the private constructor. Once built, the object exposes every
 * child as a public final field fixed for its lifetime, and getRoot returns the top
 * RelativeLayout. Binding fails fast: the first ID not found under the root stops the lookups and
 * raises a NullPointerException naming that ID, so callers never receive a partly filled instance.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.tooltip.CommunityNicknameTooltip;

/**
 * Holds one set of references into a single inflated tree; the fields are final, so binding
 * another tree needs a new instance from bind.
 */
public final class ActivityCommunityPostCreateBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed through getRoot; bind passes this same object again as boxRoot,
   * so both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View border;

  @NonNull
  public final View borderBottom;

  @NonNull
  public final RelativeLayout boxBoard;

  @NonNull
  public final ConstraintLayout boxBottom;

  @NonNull
  public final RelativeLayout boxCommunity;

  @NonNull
  public final LinearLayout boxInput;

  @NonNull
  public final LinearLayout boxNickname;

  @NonNull
  public final ConstraintLayout boxPoll;

  /**
   * Not found by ID: bind casts the root view itself, so this is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final Button btnPoll;

  @NonNull
  public final SilentCheckBox checkNickname;

  @NonNull
  public final ImageView imgCommunityArrow;

  @NonNull
  public final ImageView imgPollMore;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final RecyclerView listImages;

  /**
   * Written with its full class name because the simple name Button already means
   * android.widget.Button in this file; the two are distinct types, and the view under
   * rds_add_poll must be the design-system one or the cast in bind fails.
   */
  @NonNull
  public final com.dranotra.designsystem.component.boxbutton.Button rdsAddPoll;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * App-defined CommunityNicknameTooltip; the view under R.id.tooltip must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CommunityNicknameTooltip tooltip;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtPoll;

  @NonNull
  public final TextView txtPollPeriodDescription;

  @NonNull
  public final TextView txtPollTitle;

  @NonNull
  public final TextView txtSelectedBoard;

  @NonNull
  public final TextView txtSelectedCommunity;

  @NonNull
  public final View viewBlank;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores references.
   */
  private ActivityCommunityPostCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBar appBar, @NonNull View border, @NonNull View borderBottom,
      @NonNull RelativeLayout boxBoard, @NonNull ConstraintLayout boxBottom,
      @NonNull RelativeLayout boxCommunity, @NonNull LinearLayout boxInput,
      @NonNull LinearLayout boxNickname, @NonNull ConstraintLayout boxPoll,
      @NonNull RelativeLayout boxRoot, @NonNull Button btnGallery, @NonNull Button btnPoll,
      @NonNull SilentCheckBox checkNickname, @NonNull ImageView imgCommunityArrow,
      @NonNull ImageView imgPollMore, @NonNull EditText inputMessage, @NonNull EditText inputTitle,
      @NonNull RecyclerView listImages,
      @NonNull com.dranotra.designsystem.component.boxbutton.Button rdsAddPoll,
      @NonNull NestedScrollView scrollView,
      @NonNull CommunityNicknameTooltip tooltip, @NonNull TextView txtNickname,
      @NonNull TextView txtPoll, @NonNull TextView txtPollPeriodDescription,
      @NonNull TextView txtPollTitle, @NonNull TextView txtSelectedBoard,
      @NonNull TextView txtSelectedCommunity, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.border = border;
    this.borderBottom = borderBottom;
    this.boxBoard = boxBoard;
    this.boxBottom = boxBottom;
    this.boxCommunity = boxCommunity;
    this.boxInput = boxInput;
    this.boxNickname = boxNickname;
    this.boxPoll = boxPoll;
    this.boxRoot = boxRoot;
    this.btnGallery = btnGallery;
    this.btnPoll = btnPoll;
    this.checkNickname = checkNickname;
    this.imgCommunityArrow = imgCommunityArrow;
    this.imgPollMore = imgPollMore;
    this.inputMessage = inputMessage;
    this.inputTitle = inputTitle;
    this.listImages = listImages;
    this.rdsAddPoll = rdsAddPoll;
    this.scrollView = scrollView;
    this.tooltip = tooltip;
    this.txtNickname = txtNickname;
    this.txtPoll = txtPoll;
    this.txtPollPeriodDescription = txtPollPeriodDescription;
    this.txtPollTitle = txtPollTitle;
    this.txtSelectedBoard = txtSelectedBoard;
    this.txtSelectedCommunity = txtSelectedCommunity;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityPostCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityPostCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets
    // LayoutParams generated by that parent's type.
    View root = inflater.inflate(R.layout.activity_community_post_create, parent, false);
    // Attaching by hand happens before bind, so if bind throws, the root stays inside parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityPostCreateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before calling findViewById, so
    // after a break it still names the view that was missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path, so
    // only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches the root and all its descendants; if the ID belongs to a view of
      // another type, the cast throws ClassCastException instead of yielding null.
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_bottom;
      View borderBottom = rootView.findViewById(id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.box_board;
      RelativeLayout boxBoard = (RelativeLayout) rootView.findViewById(id);
      if (boxBoard == null) {
        break missingId;
      }

      id = R.id.box_bottom;
      ConstraintLayout boxBottom = (ConstraintLayout) rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_community;
      RelativeLayout boxCommunity = (RelativeLayout) rootView.findViewById(id);
      if (boxCommunity == null) {
        break missingId;
      }

      id = R.id.box_input;
      LinearLayout boxInput = (LinearLayout) rootView.findViewById(id);
      if (boxInput == null) {
        break missingId;
      }

      id = R.id.box_nickname;
      LinearLayout boxNickname = (LinearLayout) rootView.findViewById(id);
      if (boxNickname == null) {
        break missingId;
      }

      id = R.id.box_poll;
      ConstraintLayout boxPoll = (ConstraintLayout) rootView.findViewById(id);
      if (boxPoll == null) {
        break missingId;
      }

      // Cast of the root itself with no null check; a root that is not a RelativeLayout throws
      // ClassCastException here, before btn_gallery and the later IDs are looked up.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_gallery;
      Button btnGallery = (Button) rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_poll;
      Button btnPoll = (Button) rootView.findViewById(id);
      if (btnPoll == null) {
        break missingId;
      }

      id = R.id.check_nickname;
      SilentCheckBox checkNickname = (SilentCheckBox) rootView.findViewById(id);
      if (checkNickname == null) {
        break missingId;
      }

      id = R.id.img_community_arrow;
      ImageView imgCommunityArrow = (ImageView) rootView.findViewById(id);
      if (imgCommunityArrow == null) {
        break missingId;
      }

      id = R.id.img_poll_more;
      ImageView imgPollMore = (ImageView) rootView.findViewById(id);
      if (imgPollMore == null) {
        break missingId;
      }

      id = R.id.input_message;
      EditText inputMessage = (EditText) rootView.findViewById(id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.input_title;
      EditText inputTitle = (EditText) rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.list_images;
      RecyclerView listImages = (RecyclerView) rootView.findViewById(id);
      if (listImages == null) {
        break missingId;
      }

      id = R.id.rds_add_poll;
      com.dranotra.designsystem.component.boxbutton.Button rdsAddPoll =
          (com.dranotra.designsystem.component.boxbutton.Button) rootView.findViewById(id);
      if (rdsAddPoll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tooltip;
      CommunityNicknameTooltip tooltip = (CommunityNicknameTooltip) rootView.findViewById(id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = (TextView) rootView.findViewById(id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_poll;
      TextView txtPoll = (TextView) rootView.findViewById(id);
      if (txtPoll == null) {
        break missingId;
      }

      id = R.id.txt_poll_period_description;
      TextView txtPollPeriodDescription = (TextView) rootView.findViewById(id);
      if (txtPollPeriodDescription == null) {
        break missingId;
      }

      id = R.id.txt_poll_title;
      TextView txtPollTitle = (TextView) rootView.findViewById(id);
      if (txtPollTitle == null) {
        break missingId;
      }

      id = R.id.txt_selected_board;
      TextView txtSelectedBoard = (TextView) rootView.findViewById(id);
      if (txtSelectedBoard == null) {
        break missingId;
      }

      id = R.id.txt_selected_community;
      TextView txtSelectedCommunity = (TextView) rootView.findViewById(id);
      if (txtSelectedCommunity == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; rootView is passed twice, once as the
      // private root and once as boxRoot.
      return new ActivityCommunityPostCreateBinding((RelativeLayout) rootView, appBar, border,
          borderBottom, boxBoard, boxBottom, boxCommunity, boxInput, boxNickname, boxPoll, boxRoot,
          btnGallery, btnPoll, checkNickname, imgCommunityArrow, imgPollMore, inputMessage,
          inputTitle, listImages, rdsAddPoll, scrollView, tooltip, txtNickname, txtPoll,
          txtPollPeriodDescription, txtPollTitle, txtSelectedBoard, txtSelectedCommunity, viewBlank);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing btn_poll breaks out with id equal to R.id.btn_poll, and the message ends in
    // id/btn_poll.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even when several are absent, because the lookups
    // stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
