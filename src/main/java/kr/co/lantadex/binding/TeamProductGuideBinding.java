/*
 * Binds fragment_team_product_guide, whose root is a ConstraintLayout, to typed fields: an AppBar,
 * the box_top container, a TabLayout, two TextViews and a ViewPager2. inflate creates the view
 * tree and hands it to bind, which resolves each ID under the root in a fixed order. All six views
 * must be present, or a NullPointerException names the first one missing. There are no nested
 * bindings, so each field holds the view itself.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.google.android.material.tabs.TabLayout;

import kr.co.lantadex.R;

public final class TeamProductGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout boxTop;

  /**
   * The binding only exposes the TabLayout and the ViewPager2; nothing here connects the two.
   */
  @NonNull
  public final TabLayout tablayoutProductGuideIndicator;

  @NonNull
  public final TextView txtCreateTeamWithColleagues;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager2 viewpagerProduct;

  private TeamProductGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ConstraintLayout boxTop, @NonNull TabLayout tablayoutProductGuideIndicator,
      @NonNull TextView txtCreateTeamWithColleagues, @NonNull TextView txtTitle,
      @NonNull ViewPager2 viewpagerProduct) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxTop = boxTop;
    this.tablayoutProductGuideIndicator = tablayoutProductGuideIndicator;
    this.txtCreateTeamWithColleagues = txtCreateTeamWithColleagues;
    this.txtTitle = txtTitle;
    this.viewpagerProduct = viewpagerProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static TeamProductGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamProductGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this point; attaching happens
    // through the explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_product_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamProductGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If app_bar and box_top exist but the
    // tab layout does not, id still equals R.id.tablayout_product_guide_indicator when the break
    // happens, so that name appears in the exception and the text views and pager are never looked
    // up.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_top;
      ConstraintLayout boxTop = rootView.findViewById(id);
      if (boxTop == null) {
        break missingId;
      }

      id = R.id.tablayout_product_guide_indicator;
      TabLayout tablayoutProductGuideIndicator = rootView.findViewById(id);
      if (tablayoutProductGuideIndicator == null) {
        break missingId;
      }

      id = R.id.txt_create_team_with_colleagues;
      TextView txtCreateTeamWithColleagues = rootView.findViewById(id);
      if (txtCreateTeamWithColleagues == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_product;
      ViewPager2 viewpagerProduct = rootView.findViewById(id);
      if (viewpagerProduct == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another type throws
      // ClassCastException only once all six children were found.
      return new TeamProductGuideBinding((ConstraintLayout) rootView, appBar, boxTop,
          tablayoutProductGuideIndicator, txtCreateTeamWithColleagues, txtTitle, viewpagerProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
