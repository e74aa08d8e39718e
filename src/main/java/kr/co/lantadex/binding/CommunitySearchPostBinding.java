/*
 * Gives typed access to the views of the community post-search screen. These include the
 * SearchEditText and its clear button, the result RecyclerView, a CommunityLoadView and several
 * text labels. The inflate overloads create the view tree and pass it to bind. bind looks up
 * twelve child ids in a fixed order and passes them to the private constructor. A failed lookup
 * aborts the whole binding with a NullPointerException naming that id, so any instance returned
 * has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;
import kr.co.lantadex.ui.community.list.CommunityLoadView;

public final class CommunitySearchPostBinding implements ViewBinding {
  /**
   * Not found by id: bind casts the view it was given, so getRoot returns that exact object typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View borderBottom;

  @NonNull
  public final CommunityLoadView boxLoad;

  @NonNull
  public final ConstraintLayout boxSearch;

  @NonNull
  public final ConstraintLayout boxTotalCount;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final SearchEditText inputSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtKeyword;

  @NonNull
  public final TextView txtSearchTotalCount;

  /**
   * Private and without checks of its own; bind has already confirmed every argument is non-null
   * before calling it.
   */
  private CommunitySearchPostBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull View borderBottom, @NonNull CommunityLoadView boxLoad,
      @NonNull ConstraintLayout boxSearch, @NonNull ConstraintLayout boxTotalCount,
      @NonNull ImageView btnClear, @NonNull SearchEditText inputSearch, @NonNull RecyclerView list,
      @NonNull TextView txtEmpty, @NonNull TextView txtGuide, @NonNull TextView txtKeyword,
      @NonNull TextView txtSearchTotalCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.borderBottom = borderBottom;
    this.boxLoad = boxLoad;
    this.boxSearch = boxSearch;
    this.boxTotalCount = boxTotalCount;
    this.btnClear = btnClear;
    this.inputSearch = inputSearch;
    this.list = list;
    this.txtEmpty = txtEmpty;
    this.txtGuide = txtGuide;
    this.txtKeyword = txtKeyword;
    this.txtSearchTotalCount = txtSearchTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, since attachToRoot is false. The
    // optional addView below does the attaching and fails if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_community_search_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchPostBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching. The first null result breaks out of the block
    // with that id still held, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.border_bottom;
      View borderBottom = rootView.findViewById(id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.box_load;
      CommunityLoadView boxLoad = rootView.findViewById(id);
      if (boxLoad == null) {
        break missingId;
      }

      id = R.id.box_search;
      ConstraintLayout boxSearch = rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.box_total_count;
      ConstraintLayout boxTotalCount = rootView.findViewById(id);
      if (boxTotalCount == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.input_search;
      SearchEditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_keyword;
      TextView txtKeyword = rootView.findViewById(id);
      if (txtKeyword == null) {
        break missingId;
      }

      id = R.id.txt_search_total_count;
      TextView txtSearchTotalCount = rootView.findViewById(id);
      if (txtSearchTotalCount == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new CommunitySearchPostBinding((ConstraintLayout) rootView, appBar, borderBottom,
          boxLoad, boxSearch, boxTotalCount, btnClear, inputSearch, list, txtEmpty, txtGuide,
          txtKeyword, txtSearchTotalCount);
    }
    // Example: if txt_keyword is the first id not found, id holds R.id.txt_keyword at the break,
    // and the message ends with its full resource name; later missing ids such as
    // txt_search_total_count go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
