/*
 * Wraps the job application status item layout and keeps its seven child views in final fields, so
 * callers reach them without repeated lookups. inflate builds the layout from
 * R.layout.view_career_job_application_status_item and passes its root to bind, and callers that
 * already hold the root can call bind directly. bind resolves every child by ID and either returns
 * a complete binding or throws, so once an instance exists none of its fields is null. getRoot
 * returns the ConstraintLayout under which all of them were found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;

public final class CareerJobApplicationStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxContents;

  @NonNull
  public final LinearLayout boxRead;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final CareerCompanyLogo imgLogo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRead;

  @NonNull
  public final TextView txtTitle;

  private CareerJobApplicationStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxContents, @NonNull LinearLayout boxRead,
      @NonNull AppCompatImageView btnMore, @NonNull CareerCompanyLogo imgLogo,
      @NonNull TextView txtName, @NonNull TextView txtRead, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxContents = boxContents;
    this.boxRead = boxRead;
    this.btnMore = btnMore;
    this.imgLogo = imgLogo;
    this.txtName = txtName;
    this.txtRead = txtRead;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobApplicationStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobApplicationStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout parameters, and
    // addView below attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_career_job_application_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobApplicationStatusItemBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // id is set before each lookup, so on a break it still holds the ID that failed; if box_read
    // is absent, the message names box_read and the five later lookups never run.
    missingId: {
      id = R.id.box_contents;
      LinearLayout boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      id = R.id.box_read;
      LinearLayout boxRead = rootView.findViewById(id);
      if (boxRead == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.img_logo;
      CareerCompanyLogo imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_read;
      TextView txtRead = rootView.findViewById(id);
      if (txtRead == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new CareerJobApplicationStatusItemBinding((ConstraintLayout) rootView, boxContents,
          boxRead, btnMore, imgLogo, txtName, txtRead, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
