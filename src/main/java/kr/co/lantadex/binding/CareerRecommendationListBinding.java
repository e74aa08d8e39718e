/*
 * Binds the recommendation list screen layout, R.layout.activity_career_recommendation_list,
 * exposing an AppBar and a RecyclerView under a ConstraintLayout root. inflate creates the tree
 * and delegates to bind, which looks up both views by ID and throws naming the first one that is
 * missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;

public final class CareerRecommendationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final RecyclerView list;

  private CareerRecommendationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_career_recommendation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerRecommendationListBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // app_bar is checked before list; if app_bar is absent, list is never looked up and the
    // message names app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new CareerRecommendationListBinding((ConstraintLayout) rootView, appBar, list);
    }
    // getResourceName maps the integer ID to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
