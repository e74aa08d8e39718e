/*
 * Holds typed references to the views of the activity_community_profile_update layout. It follows
 * the same pattern as the register binding but checks six ids: app_bar, btn_register,
 * input_job_category, input_nickname, scroll_view and txt_guide. Both inflate overloads end in
 * bind, which throws at the first missing id. The RelativeLayout root is exposed both by getRoot
 * and as boxRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.NavigationInputTextField;
import com.dranotra.designsystem.component.SingleLineInputTextField;
import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.community.CommunityBottomConfirmButton;

public final class ActivityCommunityProfileUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final CommunityBottomConfirmButton btnRegister;

  @NonNull
  public final NavigationInputTextField inputJobCategory;

  @NonNull
  public final SingleLineInputTextField inputNickname;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtGuide;

  private ActivityCommunityProfileUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBar appBar, @NonNull RelativeLayout boxRoot,
      @NonNull CommunityBottomConfirmButton btnRegister,
      @NonNull NavigationInputTextField inputJobCategory,
      @NonNull SingleLineInputTextField inputNickname, @NonNull ScrollView scrollView,
      @NonNull TextView txtGuide) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxRoot = boxRoot;
    this.btnRegister = btnRegister;
    this.inputJobCategory = inputJobCategory;
    this.inputNickname = inputNickname;
    this.scrollView = scrollView;
    this.txtGuide = txtGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static ActivityCommunityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next lines so the value handed to bind is the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_community_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityProfileUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves id holding the first missing view's id. If only scroll_view is absent, the
    // earlier lookups pass and the message names scroll_view.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Reuses the root through a cast instead of a lookup. A root that is not a RelativeLayout
      // throws ClassCastException here once app_bar is found.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_register;
      CommunityBottomConfirmButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.input_job_category;
      NavigationInputTextField inputJobCategory = rootView.findViewById(id);
      if (inputJobCategory == null) {
        break missingId;
      }

      id = R.id.input_nickname;
      SingleLineInputTextField inputNickname = rootView.findViewById(id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      return new ActivityCommunityProfileUpdateBinding((RelativeLayout) rootView, appBar, boxRoot,
          btnRegister, inputJobCategory, inputNickname, scrollView, txtGuide);
    }
    // Only reached after a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
