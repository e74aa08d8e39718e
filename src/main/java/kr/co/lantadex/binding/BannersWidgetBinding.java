/*
 * Binds the banners widget layout, a ConstraintLayout root holding a LinearLayout banner box and a
 * Title header. inflate creates the tree and defers to bind, which checks each child by id in
 * turn. The first child that is absent stops the checks and produces a NullPointerException naming
 * that id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.home.Title;

import kr.co.lantadex.R;

public final class BannersWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxBanner;

  @NonNull
  public final Title widgetTitle;

  private BannersWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxBanner, @NonNull Title widgetTitle) {
    this.rootView = rootView;
    this.boxBanner = boxBanner;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannersWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params; addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The box is checked first, so if both children are missing the message names box_banner.
      id = R.id.box_banner;
      LinearLayout boxBanner = (LinearLayout) rootView.findViewById(id);
      if (boxBanner == null) {
        break missingId;
      }

      id = R.id.widget_title;
      Title widgetTitle = (Title) rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BannersWidgetBinding((ConstraintLayout) rootView, boxBanner, widgetTitle);
    }
    // id still holds the failed lookup's value, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
