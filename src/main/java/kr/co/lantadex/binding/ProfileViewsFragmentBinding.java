/*
 * Binds the fragment_profile_views layout to fourteen typed views under a RelativeLayout root.
 * bind is reached directly or through inflate. It looks up each child by id in alphabetical order,
 * leaves at the first null with a NullPointerException naming that id, and calls the private
 * constructor only after all fourteen are found. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class ProfileViewsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View: bind asks for no subclass, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View borderProfileEnhancementBanner;

  @NonNull
  public final ConstraintLayout boxContent;

  @NonNull
  public final LinearLayout boxEmpty;

  @NonNull
  public final ConstraintLayout boxProfileEnhancementBanner;

  /**
   * Button here is the design-system component imported from its boxbutton package, not
   * android.widget.Button. The view at btn_empty_induce must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnEmptyInduce;

  @NonNull
  public final Button btnProfileEnhancementBannerNavigation;

  @NonNull
  public final LottieAnimationView imgProfileEnhancementBannerBanner;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEmptyTitle;

  @NonNull
  public final TextView txtProfileEnhancementBannerSubtitle;

  @NonNull
  public final TextView txtProfileEnhancementBannerTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ProfileViewsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View borderProfileEnhancementBanner, @NonNull ConstraintLayout boxContent,
      @NonNull LinearLayout boxEmpty, @NonNull ConstraintLayout boxProfileEnhancementBanner,
      @NonNull Button btnEmptyInduce, @NonNull Button btnProfileEnhancementBannerNavigation,
      @NonNull LottieAnimationView imgProfileEnhancementBannerBanner, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView txtCount,
      @NonNull TextView txtEmptyTitle, @NonNull TextView txtProfileEnhancementBannerSubtitle,
      @NonNull TextView txtProfileEnhancementBannerTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.borderProfileEnhancementBanner = borderProfileEnhancementBanner;
    this.boxContent = boxContent;
    this.boxEmpty = boxEmpty;
    this.boxProfileEnhancementBanner = boxProfileEnhancementBanner;
    this.btnEmptyInduce = btnEmptyInduce;
    this.btnProfileEnhancementBannerNavigation = btnProfileEnhancementBannerNavigation;
    this.imgProfileEnhancementBannerBanner = imgProfileEnhancementBannerBanner;
    this.list = list;
    this.refresh = refresh;
    this.txtCount = txtCount;
    this.txtEmptyTitle = txtEmptyTitle;
    this.txtProfileEnhancementBannerSubtitle = txtProfileEnhancementBannerSubtitle;
    this.txtProfileEnhancementBannerTitle = txtProfileEnhancementBannerTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent provides layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own top view; with true, inflate would return
    // the parent, and bind would cast and search that instead.
    View root = inflater.inflate(R.layout.fragment_profile_views, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. The view is added only after inflation, so bind gets
      // the layout root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewsFragmentBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // Each break leaves this block with id set to the lookup that just failed, and the code after
    // the block runs only then.
    missingId: {
      // Suppose border_profile_enhancement_banner and txt_title are both absent. This first lookup
      // fails at once, and the message names only border_profile_enhancement_banner; the second
      // absence is reported only once that view exists.
      id = R.id.border_profile_enhancement_banner;
      View borderProfileEnhancementBanner = rootView.findViewById(id);
      if (borderProfileEnhancementBanner == null) {
        break missingId;
      }

      id = R.id.box_content;
      ConstraintLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_empty;
      LinearLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_profile_enhancement_banner;
      ConstraintLayout boxProfileEnhancementBanner = rootView.findViewById(id);
      if (boxProfileEnhancementBanner == null) {
        break missingId;
      }

      id = R.id.btn_empty_induce;
      Button btnEmptyInduce = rootView.findViewById(id);
      if (btnEmptyInduce == null) {
        break missingId;
      }

      id = R.id.btn_profile_enhancement_banner_navigation;
      Button btnProfileEnhancementBannerNavigation = rootView.findViewById(id);
      if (btnProfileEnhancementBannerNavigation == null) {
        break missingId;
      }

      id = R.id.img_profile_enhancement_banner_banner;
      LottieAnimationView imgProfileEnhancementBannerBanner = rootView.findViewById(id);
      if (imgProfileEnhancementBannerBanner == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_empty_title;
      TextView txtEmptyTitle = rootView.findViewById(id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      id = R.id.txt_profile_enhancement_banner_subtitle;
      TextView txtProfileEnhancementBannerSubtitle = rootView.findViewById(id);
      if (txtProfileEnhancementBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_profile_enhancement_banner_title;
      TextView txtProfileEnhancementBannerTitle = rootView.findViewById(id);
      if (txtProfileEnhancementBannerTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups. A root that is not a
      // RelativeLayout therefore passes every id check and then fails with ClassCastException.
      return new ProfileViewsFragmentBinding((RelativeLayout) rootView,
          borderProfileEnhancementBanner, boxContent, boxEmpty, boxProfileEnhancementBanner,
          btnEmptyInduce, btnProfileEnhancementBannerNavigation, imgProfileEnhancementBannerBanner,
          list, refresh, txtCount, txtEmptyTitle, txtProfileEnhancementBannerSubtitle,
          txtProfileEnhancementBannerTitle, txtTitle);
    }
    // Runs only after a break. getResourceName turns the saved numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
