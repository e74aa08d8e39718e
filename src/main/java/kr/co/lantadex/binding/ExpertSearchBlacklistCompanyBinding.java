/*
 * Binds the activity_expert_search_blacklist_company layout to typed fields. The fields cover a
 * search box with its icon, input, cancel and close controls, a result RecyclerView, an
 * empty-state text, a toolbar and a border view, all under a ConstraintLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind resolves nine children by id in a
 * fixed order and hands them to the private constructor. The first failed lookup aborts with a
 * NullPointerException naming that id, so no instance is built with a null field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;

public final class ExpertSearchBlacklistCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind does no cast for it; any view type with this id is accepted.
   */
  @NonNull
  public final View border;

  @NonNull
  public final RelativeLayout boxSearch;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgSearch;

  /**
   * A SearchEditText from the app's own component package rather than a platform widget.
   */
  @NonNull
  public final SearchEditText inputSearch;

  @NonNull
  public final RecyclerView list;

  /**
   * An AppCompat Toolbar found directly by id, unlike layouts that wrap an included toolbar in its
   * own binding.
   */
  @NonNull
  public final Toolbar toolbarInternal;

  /**
   * Bound like every other field, so the layout must contain it even if it is normally hidden.
   */
  @NonNull
  public final TextView txtEmpty;

  private ExpertSearchBlacklistCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull RelativeLayout boxSearch, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull ImageView imgSearch,
      @NonNull SearchEditText inputSearch, @NonNull RecyclerView list,
      @NonNull Toolbar toolbarInternal, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.border = border;
    this.boxSearch = boxSearch;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchBlacklistCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchBlacklistCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind, with parent only
    // providing layout params.
    View root = inflater.inflate(R.layout.activity_expert_search_blacklist_company, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchBlacklistCompanyBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the throw below can name the one that failed.
    int id;
    // If btn_cancel and list are both missing, only btn_cancel is reported because it is checked
    // first.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_search;
      RelativeLayout boxSearch = (RelativeLayout) rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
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
      // Throws ClassCastException if the view with this id is a plain EditText rather than a
      // SearchEditText.
      SearchEditText inputSearch = (SearchEditText) rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = (Toolbar) rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = (TextView) rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new ExpertSearchBlacklistCompanyBinding((ConstraintLayout) rootView, border, boxSearch,
          btnCancel, btnClose, imgSearch, inputSearch, list, toolbarInternal, txtEmpty);
    }
    // The resource name makes the missing view identifiable without decoding the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
