/*
 * Gives typed access to the three child views of fragment_beautiful_career under a
 * ConstraintLayout root: an AppBar, a RecyclerView and a SwipeRefreshLayout. inflate builds the
 * tree from the layout resource and passes it to bind. bind can also be called on an existing
 * tree. bind looks up app_bar, list and refresh in that order and constructs the binding only if
 * none is missing. Otherwise it throws with the first missing view's resource name.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;

public final class FragmentBeautifulCareerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppBar comes from the imported design-system package; the view under app_bar must be that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentBeautifulCareerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautifulCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautifulCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that attachment depends only on attachToParent
    // below.
    View root = inflater.inflate(R.layout.fragment_beautiful_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautifulCareerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all three null checks. If refresh is absent, app_bar
    // and list pass and the exception names refresh.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a differently typed root throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentBeautifulCareerBinding((ConstraintLayout) rootView, appBar, list, refresh);
    }
    // id holds the ID whose lookup failed; getResourceName converts it to a readable resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
