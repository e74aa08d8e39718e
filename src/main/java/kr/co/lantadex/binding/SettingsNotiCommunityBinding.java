/*
 * Binds the fragment_settings_noti_community layout, whose views are an app bar, a divider, five
 * switch rows and two section headers. inflate creates the tree and calls bind. bind looks up each
 * view in a fixed order, leaves at the first one missing and reports its id. When all are present,
 * bind builds the instance around the root cast to ConstraintLayout. Unlike the sibling settings
 * bindings, this one holds no nested toolbar binding: the AppBar is found and stored directly as a
 * typed view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.dranotra.designsystem.component.listmenu.ListMenuSection;

import kr.co.lantadex.R;

public final class SettingsNotiCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as the AppBar component itself, so callers use its own API without another lookup.
   */
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ListMenuItem switchBestPost;

  @NonNull
  public final ListMenuItem switchComment;

  @NonNull
  public final ListMenuItem switchMyPostComment;

  @NonNull
  public final ListMenuItem switchPost;

  @NonNull
  public final ListMenuItem switchReaction;

  /**
   * This field and txtRecommendTitle are ListMenuSection instances despite their txt prefix, so
   * callers must treat them as that component rather than as a TextView.
   */
  @NonNull
  public final ListMenuSection txtActionTitle;

  @NonNull
  public final ListMenuSection txtRecommendTitle;

  /**
   * Only bind calls this, and it passes each view after a null check, so every field is non-null
   * from construction on.
   */
  private SettingsNotiCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull View divider, @NonNull ListMenuItem switchBestPost,
      @NonNull ListMenuItem switchComment, @NonNull ListMenuItem switchMyPostComment,
      @NonNull ListMenuItem switchPost, @NonNull ListMenuItem switchReaction,
      @NonNull ListMenuSection txtActionTitle, @NonNull ListMenuSection txtRecommendTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.switchBestPost = switchBestPost;
    this.switchComment = switchComment;
    this.switchMyPostComment = switchMyPostComment;
    this.switchPost = switchPost;
    this.switchReaction = switchReaction;
    this.txtActionTitle = txtActionTitle;
    this.txtRecommendTitle = txtRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNotiCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNotiCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself rather than parent, keeping bind's cast
    // valid. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_noti_community, parent, false);
    if (attachToParent) {
      // Done separately from inflate so the return value stays the inflated root even when the
      // view is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNotiCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Each step records its id first. If app_bar and txt_recommend_title are both missing, only
      // app_bar is reported, because the block is left at the first failure.
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found without a cast, so any view type carrying this id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switch_best_post;
      ListMenuItem switchBestPost = (ListMenuItem) rootView.findViewById(id);
      if (switchBestPost == null) {
        break missingId;
      }

      id = R.id.switch_comment;
      ListMenuItem switchComment = (ListMenuItem) rootView.findViewById(id);
      if (switchComment == null) {
        break missingId;
      }

      id = R.id.switch_my_post_comment;
      ListMenuItem switchMyPostComment = (ListMenuItem) rootView.findViewById(id);
      if (switchMyPostComment == null) {
        break missingId;
      }

      id = R.id.switch_post;
      ListMenuItem switchPost = (ListMenuItem) rootView.findViewById(id);
      if (switchPost == null) {
        break missingId;
      }

      id = R.id.switch_reaction;
      ListMenuItem switchReaction = (ListMenuItem) rootView.findViewById(id);
      if (switchReaction == null) {
        break missingId;
      }

      id = R.id.txt_action_title;
      ListMenuSection txtActionTitle = (ListMenuSection) rootView.findViewById(id);
      if (txtActionTitle == null) {
        break missingId;
      }

      id = R.id.txt_recommend_title;
      ListMenuSection txtRecommendTitle = (ListMenuSection) rootView.findViewById(id);
      if (txtRecommendTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a missing view is
      // reported before a wrong root type is detected.
      return new SettingsNotiCommunityBinding((ConstraintLayout) rootView, appBar, divider,
          switchBestPost, switchComment, switchMyPostComment, switchPost, switchReaction,
          txtActionTitle, txtRecommendTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
