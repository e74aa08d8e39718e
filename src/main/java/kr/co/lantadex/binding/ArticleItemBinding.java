/*
 * Wraps the item_article layout, whose root view is itself the Article component. The binding
 * holds no child fields, and getRoot gives the Article directly.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.home.Article;

import kr.co.lantadex.R;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final Article rootView;

  private ArticleItemBinding(@NonNull Article rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Article getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so the only checks are this explicit null test and the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an Article.
    return new ArticleItemBinding((Article) rootView);
  }
}
