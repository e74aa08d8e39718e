/*
 * Gives typed access to a ConstraintLayout root and three views of the view_community_empty
 * layout: two plain Views, border and bottom, and a TextView. inflate hands the tree to bind,
 * which looks up border, bottom and txt_message in that order. It throws a NullPointerException
 * naming the first one missing.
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

import kr.co.lantadex.R;

public final class CommunityEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  /**
   * A plain View, so a view of any widget type with this id passes the lookup.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final TextView txtMessage;

  private CommunityEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull View bottom, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.border = border;
    this.bottom = bottom;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves layout parameters only; attachment, if asked for,
    // happens in addView below.
    View root = inflater.inflate(R.layout.view_community_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new CommunityEmptyBinding((ConstraintLayout) rootView, border, bottom, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
