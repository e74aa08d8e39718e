/*
 * Gives typed access to the fragment_expert_search_industry layout under a RelativeLayout root: a
 * search box with its input, icons and two controls, a RecyclerView list, and a Toolbar. The
 * inflate methods end in bind. bind checks eight ids in order and either returns an instance with
 * every view or throws naming the first missing id. Its fields and ids match those of
 * ExpertSearchBinding; only the layout and the root type differ.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;

public final class ExpertSearchIndustryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final SearchEditText inputSearch;

  @NonNull
  public final RecyclerView list;

  /**
   * Held as a Toolbar view directly; no nested binding is built for it.
   */
  @NonNull
  public final Toolbar toolbarInternal;

  private ExpertSearchIndustryBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull RelativeLayout boxSearch, @NonNull TextView btnCancel, @NonNull ImageView btnClose,
      @NonNull ImageView imgSearch, @NonNull SearchEditText inputSearch,
      @NonNull RecyclerView list, @NonNull Toolbar toolbarInternal) {
    this.rootView = rootView;
    this.border = border;
    this.boxSearch = boxSearch;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; adding it to parent,
    // when requested, is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_expert_search_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchIndustryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and break out on the first null, so later views are never searched
    // once one is missing.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_search;
      RelativeLayout boxSearch = rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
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

      id = R.id.toolbar_internal;
      // A view of another class under toolbar_internal throws ClassCastException at this
      // assignment instead of breaking out.
      Toolbar toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ExpertSearchIndustryBinding((RelativeLayout) rootView, border, boxSearch,
          btnCancel, btnClose, imgSearch, inputSearch, list, toolbarInternal);
    }
    // id still holds the failed lookup's id here, for example kr.co.lantadex:id/btn_close when the
    // close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
