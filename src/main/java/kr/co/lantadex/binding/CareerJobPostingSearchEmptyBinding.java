/*
 * Binds a layout holding an image, a title and three message text views under a ConstraintLayout
 * root. inflate builds the tree and defers to bind. bind resolves the five children in a fixed
 * order and fails on the first one it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerJobPostingSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final TextView txtMessage1;

  @NonNull
  public final TextView txtMessage2;

  @NonNull
  public final TextView txtMessage3;

  @NonNull
  public final TextView txtTitle;

  private CareerJobPostingSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgEmpty, @NonNull TextView txtMessage1,
      @NonNull TextView txtMessage2, @NonNull TextView txtMessage3, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.txtMessage1 = txtMessage1;
    this.txtMessage2 = txtMessage2;
    this.txtMessage3 = txtMessage3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobPostingSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobPostingSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. The addView below does the attaching, so the returned
    // root stays equal to the layout root.
    View root = inflater.inflate(R.layout.view_career_job_posting_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobPostingSearchEmptyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID whose lookup came back null.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the single
    // error path.
    missingId: {
      id = R.id.img_empty;
      AppCompatImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.txt_message1;
      TextView txtMessage1 = rootView.findViewById(id);
      if (txtMessage1 == null) {
        break missingId;
      }

      id = R.id.txt_message2;
      TextView txtMessage2 = rootView.findViewById(id);
      if (txtMessage2 == null) {
        break missingId;
      }

      id = R.id.txt_message3;
      TextView txtMessage3 = rootView.findViewById(id);
      if (txtMessage3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CareerJobPostingSearchEmptyBinding((ConstraintLayout) rootView, imgEmpty,
          txtMessage1, txtMessage2, txtMessage3, txtTitle);
    }
    // If txt_message1 and txt_message3 were both absent, only txt_message1 would be reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
