/*
 * Turns the fragment_expert_search_job_category layout into one object holding typed, final
 * references to its root and eight child views. Both inflate overloads build the layout and pass
 * its root to bind. bind finds each child by ID, casts it to the field's type and calls the
 * private constructor, so a caller gets either every field set or an exception. getRoot hands back
 * the root ConstraintLayout.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;

public final class ExpertSearchJobCategoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxSearch;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SearchEditText inputSearch;

  /**
   * Typed as ExpandableListView here, while ExpertSearchSkillBinding casts the view with the same
   * R.id.list to RecyclerView, so the cast in bind depends on which layout the root came from.
   */
  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final TextView txtTitle;

  private ExpertSearchJobCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull View border, @NonNull ConstraintLayout boxSearch, @NonNull ImageView btnClose,
      @NonNull ImageView imgSearch, @NonNull SearchEditText inputSearch,
      @NonNull ExpandableListView list, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.border = border;
    this.boxSearch = boxSearch;
    this.btnClose = btnClose;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.list = list;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ExpertSearchJobCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchJobCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns parent instead of the
    // inflated root, and bind would then search and cast the wrong view; so parent only lends
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_expert_search_job_category, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchJobCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_search;
      ConstraintLayout boxSearch = (ConstraintLayout) rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.input_search;
      SearchEditText inputSearch = (SearchEditText) rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      ExpandableListView list = (ExpandableListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ExpertSearchJobCategoryBinding((ConstraintLayout) rootView, appBar, border,
          boxSearch, btnClose, imgSearch, inputSearch, list, txtTitle);
    }
    // id still holds the ID whose lookup failed; if btn_close is absent, id is R.id.btn_close and
    // the message ends with "id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
