/*
 * Binds the widget_image_card_medium layout: a ConstraintLayout root holding a RecyclerView with
 * id list and a Title with id widget_title. inflate produces the view tree and passes it to bind.
 * bind returns a binding only when both children exist and otherwise throws with the missing id's
 * resource name.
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

public final class WidgetImageCardMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Title widgetTitle;

  private WidgetImageCardMediumBinding(@NonNull ConstraintLayout rootView,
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
  public static WidgetImageCardMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static WidgetImageCardMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_image_card_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageCardMediumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // list is checked first, so if both children are absent the message names list, not
    // widget_title.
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

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new WidgetImageCardMediumBinding((ConstraintLayout) rootView, list, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
