/*
 * Binds the activity_fragment_frame layout, a FrameLayout root with two FrameLayout descendants
 * found by id. inflate builds the tree and bind resolves box_fragment, then progress_bar, throwing
 * a NullPointerException naming the first absent id; the object only holds the three references.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class FragmentFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout boxFragment;

  @NonNull
  public final FrameLayout progressBar;

  private FragmentFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout boxFragment,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.boxFragment = boxFragment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrameBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.box_fragment;
      FrameLayout boxFragment = rootView.findViewById(id);
      if (boxFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The declared type is FrameLayout, so a view with this id but another class fails the
      // assignment with ClassCastException.
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentFrameBinding((FrameLayout) rootView, boxFragment, progressBar);
    }
    // If box_fragment is absent, id still holds R.id.box_fragment and the progress_bar lookup was
    // skipped, so only that first id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
