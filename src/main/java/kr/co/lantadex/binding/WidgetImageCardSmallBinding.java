/*
 * Gives typed access to the widget_image_card_small layout's RecyclerView list and Title
 * widgetTitle. The flow runs from inflate to bind, where each child is found by id. A missing
 * child ends the block and throws a NullPointerException that names the id. The root must be a
 * ConstraintLayout.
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

public final class WidgetImageCardSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Title widgetTitle;

  private WidgetImageCardSmallBinding(@NonNull ConstraintLayout rootView,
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
  public static WidgetImageCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must not be
   * null in that case.
   */
  @NonNull
  public static WidgetImageCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_image_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageCardSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so the value left after a break is the absent view's id.
    // For example, it is widget_title when only the title is missing.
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

      // Both children are non-null here; the cast fails if the root is not a ConstraintLayout.
      return new WidgetImageCardSmallBinding((ConstraintLayout) rootView, list, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
