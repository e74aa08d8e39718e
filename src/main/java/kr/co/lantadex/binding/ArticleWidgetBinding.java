/*
 * Binds the article widget layout, a ConstraintLayout root holding a RecyclerView list and a Title
 * header. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * child by id and fails fast, naming the missing id's resource, if one is absent.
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

public final class ArticleWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Title widgetTitle;

  private ArticleWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull Title widgetTitle) {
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
  public static ArticleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Children are looked up in this order, and the first one missing ends the block with id
      // still holding its value.
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.widget_title;
      Title widgetTitle = (Title) rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      return new ArticleWidgetBinding((ConstraintLayout) rootView, list, widgetTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
