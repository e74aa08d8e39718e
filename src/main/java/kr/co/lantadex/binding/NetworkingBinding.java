/*
 * Binds the networking screen: a ConstraintLayout with an app bar, a divider view, a scrolling
 * sub-tab bar and a ViewPager2, exposed as non-null typed fields. The inflate overloads build the
 * tree and pass its root to bind. bind finds each view in declaration order and returns the
 * binding only when all four exist; otherwise it throws, naming the first missing id. Any code
 * that pairs the tab bar with the pager works through the tab and viewPager fields this object
 * provides.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.subtabbar.SubTabBarScroll;

import kr.co.lantadex.R;

public final class NetworkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View border;

  @NonNull
  public final SubTabBarScroll tab;

  @NonNull
  public final ViewPager2 viewPager;

  private NetworkingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull View border, @NonNull SubTabBarScroll tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.border = border;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the inflater returns the layout root and not the parent; the manual
    // addView below handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_networking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found,
    // skipping all later lookups.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.border;
      // No cast is needed because the border is used only as a plain View.
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.tab;
      SubTabBarScroll tab = (SubTabBarScroll) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout.
      return new NetworkingBinding((ConstraintLayout) rootView, appBar, border, tab, viewPager);
    }
    // The resource name gives the exception message a readable view id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
