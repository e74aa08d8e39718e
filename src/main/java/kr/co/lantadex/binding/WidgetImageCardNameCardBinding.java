/*
 * Binds the widget_image_card_name_card layout and exposes its RecyclerView list and Title
 * widgetTitle under a ConstraintLayout root. bind looks both up by id in that order and throws at
 * the first absent one. The inflate overloads build the tree, optionally attach it, and then call
 * bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.home.Title;

import kr.co.lantadex.R;

public final class WidgetImageCardNameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Title widgetTitle;

  private WidgetImageCardNameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull Title widgetTitle) {
    this.rootView = rootView;
    this.list = list;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageCardNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageCardNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so the returned root is the layout's own view; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.widget_image_card_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageCardNameCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // When break exits the block, id names whichever lookup failed. With list present and
    // widget_title absent, widget_title is reported.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.widget_title;
      Title widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new WidgetImageCardNameCardBinding((ConstraintLayout) rootView, list, widgetTitle);
    }
    // Resource name of the missing id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
