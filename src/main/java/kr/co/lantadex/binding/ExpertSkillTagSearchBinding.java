/*
 * Gives callers typed access to the search layout's scroll-view root and its three children. Both
 * inflate overloads end in bind, which finds each child by id and builds the binding only when all
 * three are present; otherwise it throws with the name of the first id it could not find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;

public final class ExpertSkillTagSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout boxRoot;

  @NonNull
  public final LinearLayout boxSearch;

  @NonNull
  public final SearchEditText inputSearch;

  private ExpertSkillTagSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout boxRoot, @NonNull LinearLayout boxSearch,
      @NonNull SearchEditText inputSearch) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.boxSearch = boxSearch;
    this.inputSearch = inputSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSkillTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSkillTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params while the call
    // still returns the new root and not the parent. The root is then added by hand when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expert_skill_tag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSkillTagSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the view that
    // was absent. For example, if box_search is missing, the message ends with a resource name of
    // the form package:id/box_search.
    missingId: {
      id = R.id.box_root;
      LinearLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.box_search;
      LinearLayout boxSearch = rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.input_search;
      SearchEditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      return new ExpertSkillTagSearchBinding((NestedScrollView) rootView, boxRoot, boxSearch,
          inputSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
