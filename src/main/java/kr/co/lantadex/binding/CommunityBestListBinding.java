/*
 * Gives typed access to the root, the app bar and the RecyclerView of the
 * activity_community_best_list layout. Both inflate overloads build the view tree and pass it to
 * bind. bind looks each child up by id and either wraps them in a new instance or throws a
 * NullPointerException naming the first id it could not find.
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

public final class CommunityBestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final RecyclerView list;

  private CommunityBestListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The override narrows the return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CommunityBestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters resolve against it; attaching is
    // always done separately below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_community_best_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityBestListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that when a check breaks out, id still holds the id that
    // was missing, which the throw below reports.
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

      return new CommunityBestListBinding((ConstraintLayout) rootView, appBar, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
