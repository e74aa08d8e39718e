/*
 * Wraps the inflated career dashboard layout and keeps its app bar, app bar layout, pager and tab
 * as final fields, so callers skip repeated lookups. The inflate methods build the view tree and
 * pass it to bind, which finds each required child by ID and calls the private constructor. bind
 * also works on a tree inflated elsewhere. If any required child is absent, bind throws instead of
 * returning a partial binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.subtabbar.SubTabBarFill;
import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;

public final class CareerDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SubTabBarFill tab;

  private CareerDashboardBinding(@NonNull RelativeLayout root, @NonNull AppBar appBar,
      @NonNull RelativeLayout boxRoot, @NonNull AppBarLayout layoutAppbar,
      @NonNull ViewPager2 pager, @NonNull SubTabBarFill tab) {
    this.root = root;
    this.appBar = appBar;
    this.boxRoot = boxRoot;
    this.layoutAppbar = layoutAppbar;
    this.pager = pager;
    this.tab = tab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CareerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of parent, while parent still
    // supplies the layout params. Because of the addView below, attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_career_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID. The code
    // after the block then reports only the first absent view, in the order checked here.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // No ID is checked at this step, so id keeps R.id.app_bar. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view message.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = rootView.findViewById(id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab;
      SubTabBarFill tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      return new CareerDashboardBinding((RelativeLayout) rootView, appBar, boxRoot, layoutAppbar,
          pager, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
