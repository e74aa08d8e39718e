/*
 * Wraps the fragment_update_profile_completed_after_sign_up layout, a ConstraintLayout root
 * holding an AppBar and a BufferProgressBar as required fields. Either inflate overload builds the
 * tree and calls bind. bind resolves both children by id and throws, naming the first missing one.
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
import com.dranotra.designsystem.component.progressbar.BufferProgressBar;

import kr.co.lantadex.R;

public final class UpdateProfileCompletedAfterSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final BufferProgressBar progressBar;

  private UpdateProfileCompletedAfterSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull BufferProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileCompletedAfterSignUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileCompletedAfterSignUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root matching layout params. Attaching is decided by the flag, and
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_profile_completed_after_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileCompletedAfterSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // app_bar is checked before progress_bar, so if both are missing only app_bar is reported.
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The cast assumes the progress_bar view is a BufferProgressBar; any other type throws
      // ClassCastException.
      BufferProgressBar progressBar = (BufferProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a ConstraintLayout.
      return new UpdateProfileCompletedAfterSignUpBinding((ConstraintLayout) rootView, appBar,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
