/*
 * Binds the activity_frame layout, whose root is a BottomSheetLayout, to typed fields for that
 * root and two descendants. inflate builds the tree and passes its root to bind. bind casts the
 * root, then looks up box_fragment and box_root in turn, throwing a NullPointerException that
 * names the first absent id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;

import kr.co.lantadex.R;

public final class FrameBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root by cast, not by lookup.
   */
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final FrameLayout boxFragment;

  @NonNull
  public final RelativeLayout boxRoot;

  private FrameBinding(@NonNull BottomSheetLayout rootView, @NonNull BottomSheetLayout bottomSheet,
      @NonNull FrameLayout boxFragment, @NonNull RelativeLayout boxRoot) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.boxFragment = boxFragment;
    this.boxRoot = boxRoot;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any id is recorded, so a root of another type throws
      // ClassCastException before either lookup, and id is never read on that path.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

      id = R.id.box_fragment;
      FrameLayout boxFragment = rootView.findViewById(id);
      if (boxFragment == null) {
        break missingId;
      }

      // box_root is a RelativeLayout found below the bottom-sheet root, not the root itself.
      id = R.id.box_root;
      RelativeLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      return new FrameBinding((BottomSheetLayout) rootView, bottomSheet, boxFragment, boxRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
