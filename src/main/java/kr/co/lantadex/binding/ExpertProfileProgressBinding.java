/*
 * Binds the view_expert_profile_progress layout, a RelativeLayout root holding one LinearLayout
 * named list_dot. inflate builds the tree and passes it to bind. bind does a single ID lookup and
 * throws if that child is absent. Callers reach the child only through the listDot field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ExpertProfileProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listDot;

  private ExpertProfileProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listDot) {
    this.rootView = rootView;
    this.listDot = listDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertProfileProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expert_profile_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // With one required child, the labeled block has a single exit; a missing list_dot always
    // produces the exception below.
    missingId: {
      id = R.id.list_dot;
      LinearLayout listDot = rootView.findViewById(id);
      if (listDot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException here after
      // the child was found.
      return new ExpertProfileProgressBinding((RelativeLayout) rootView, listDot);
    }
    // The message names list_dot by its full resource name, which is the only ID this method can
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
