/*
 * Binds the job posting banner layout, R.layout.view_career_job_posting_banner, holding an icon
 * image and a title text in final fields. bind looks up both by ID and throws naming the first
 * that is absent; inflate builds the tree and then calls bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerJobPostingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtInduceWebTitle;

  private CareerJobPostingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView txtInduceWebTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtInduceWebTitle = txtInduceWebTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobPostingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobPostingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attaching here rather than the inflater, so parent may be null only
    // when it is false.
    View root = inflater.inflate(R.layout.view_career_job_posting_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobPostingBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Two lookups in order: a missing img_icon is reported even if txt_induce_web_title is also
    // absent, since the second lookup never runs.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_induce_web_title;
      TextView txtInduceWebTitle = rootView.findViewById(id);
      if (txtInduceWebTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new CareerJobPostingBannerBinding((ConstraintLayout) rootView, imgIcon,
          txtInduceWebTitle);
    }
    // getResourceName gives the readable name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
