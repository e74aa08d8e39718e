/*
 * Holds typed references to the views of the fragment_card_book layout, so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which creates the layout and
 * hands its root to bind, or from bind on a view that already exists. bind looks up each required
 * id in a fixed order below the root and throws on the first one that is absent, so a returned
 * instance has every field set. The header include is exposed as its own MybookHeaderBinding
 * rather than as a plain view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.subtabbar.SubTabBarFill;
import com.dranotra.designsystem.component.tooltip.PrimaryTooltip;
import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;

public final class CardBookBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout boxCardBook;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to the views the layout lists
   * as its members.
   */
  @NonNull
  public final Group groupTeamListTabTooltip;

  /**
   * Binding built from the view found under R.id.header; that include's own views are reached
   * through this object.
   */
  @NonNull
  public final MybookHeaderBinding header;

  @NonNull
  public final ImageView imgArrowTeamListTabTooltip;

  @NonNull
  public final ImageView imgBizBanner;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final PrimaryTooltip networkingMenuGuideTooltip;

  @NonNull
  public final SubTabBarFill tabs;

  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final TextView txtTeamListTabTooltip;

  @NonNull
  public final ViewPager2 viewpagerCardBook;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument is null.
   */
  private CardBookBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout boxCardBook, @NonNull Group groupTeamListTabTooltip,
      @NonNull MybookHeaderBinding header, @NonNull ImageView imgArrowTeamListTabTooltip,
      @NonNull ImageView imgBizBanner, @NonNull ImageView imgLogo,
      @NonNull PrimaryTooltip networkingMenuGuideTooltip, @NonNull SubTabBarFill tabs,
      @NonNull Toolbar toolbarInternal, @NonNull TextView txtTeamListTabTooltip,
      @NonNull ViewPager2 viewpagerCardBook) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.boxCardBook = boxCardBook;
    this.groupTeamListTabTooltip = groupTeamListTabTooltip;
    this.header = header;
    this.imgArrowTeamListTabTooltip = imgArrowTeamListTabTooltip;
    this.imgBizBanner = imgBizBanner;
    this.imgLogo = imgLogo;
    this.networkingMenuGuideTooltip = networkingMenuGuideTooltip;
    this.tabs = tabs;
    this.toolbarInternal = toolbarInternal;
    this.txtTeamListTabTooltip = txtTeamListTabTooltip;
    this.viewpagerCardBook = viewpagerCardBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static CardBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static CardBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_card_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the cast when the result is built
   * throws ClassCastException.
   */
  @NonNull
  public static CardBookBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after an early exit it names the view
    // that was not found.
    int id;
    // Each null check breaks out of this labeled block, and the code after the block only reports
    // the missing id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.box_card_book;
      ConstraintLayout boxCardBook = (ConstraintLayout) rootView.findViewById(id);
      if (boxCardBook == null) {
        break missingId;
      }

      id = R.id.group_team_list_tab_tooltip;
      Group groupTeamListTabTooltip = (Group) rootView.findViewById(id);
      if (groupTeamListTabTooltip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never handed a null view.
      MybookHeaderBinding headerBinding = MybookHeaderBinding.bind(header);

      id = R.id.img_arrow_team_list_tab_tooltip;
      ImageView imgArrowTeamListTabTooltip = (ImageView) rootView.findViewById(id);
      if (imgArrowTeamListTabTooltip == null) {
        break missingId;
      }

      id = R.id.img_biz_banner;
      ImageView imgBizBanner = (ImageView) rootView.findViewById(id);
      if (imgBizBanner == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.networking_menu_guide_tooltip;
      PrimaryTooltip networkingMenuGuideTooltip = (PrimaryTooltip) rootView.findViewById(id);
      if (networkingMenuGuideTooltip == null) {
        break missingId;
      }

      id = R.id.tabs;
      SubTabBarFill tabs = (SubTabBarFill) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = (Toolbar) rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }

      id = R.id.txt_team_list_tab_tooltip;
      TextView txtTeamListTabTooltip = (TextView) rootView.findViewById(id);
      if (txtTeamListTabTooltip == null) {
        break missingId;
      }

      id = R.id.viewpager_card_book;
      ViewPager2 viewpagerCardBook = (ViewPager2) rootView.findViewById(id);
      if (viewpagerCardBook == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new CardBookBinding((ConstraintLayout) rootView, appbar, boxCardBook,
          groupTeamListTabTooltip, headerBinding, imgArrowTeamListTabTooltip, imgBizBanner, imgLogo,
          networkingMenuGuideTooltip, tabs, toolbarInternal, txtTeamListTabTooltip,
          viewpagerCardBook);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tabs
    // view is reported by a name ending in id/tabs rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result: a caller never receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
