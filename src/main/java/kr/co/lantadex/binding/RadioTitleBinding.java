/*
 * Binds the radio title layout to its ConstraintLayout root, a help text and a title text. inflate
 * loads the layout and hands the root to bind, which resolves both text views by id in order. If
 * either is absent, bind throws a NullPointerException naming the first id that could not be
 * found.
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

public final class RadioTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtTitle;

  private RadioTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtHelp,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtHelp = txtHelp;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of the inflater, so the view joins the parent
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_radio_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioTitleBinding bind(@NonNull View rootView) {
    int id;
    // txt_help is checked first, so if both views are absent the error names txt_help; txt_title
    // is only reported when the help text resolved.
    missingId: {
      id = R.id.txt_help;
      TextView txtHelp = (TextView) rootView.findViewById(id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RadioTitleBinding((ConstraintLayout) rootView, txtHelp, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
