/*
 * Binds the search screen's views from an inflated layout into SearchFragment's fields and wires
 * two clickable views to fragment methods, then undoes all of it in unbind. The constructor looks
 * up each view by id and fails at once if a required view is missing or has the wrong type. The
 * two clickable views are also held in this object, because unbind needs them to detach their
 * listeners after the fragment fields are nulled. unbind may run only once; a second call throws.
 */
package kr.co.lantadex.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.ads.view.AdBannerView;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.common.view.component.ExtendedRecyclerView;
import kr.co.lantadex.ui.common.view.component.SearchEditText;
import kr.co.lantadex.ui.common.view.toolbar.select.SearchSelectToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private SearchFragment target;

  /**
   * Held here rather than read back from the fragment, because unbind nulls target.btnSearchAll
   * before it removes this view's listener.
   */
  private View viewBtnSearchAll;

  /**
   * The delete-log view has no fragment field at all, so this reference is the only way unbind can
   * reach it.
   */
  private View viewTxtDeleteSearchLog;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown when the id is absent or the view is not
    // a SearchEditText.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", SearchEditText.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.boxSearch = Utils.findRequiredView(source, R.id.box_search, "field 'boxSearch'");
    target.searchSelectToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select_search, "field 'searchSelectToolbar'", SearchSelectToolbar.class);
    target.boxSearchLog = Utils.findRequiredView(source, R.id.box_search_log, "field 'boxSearchLog'");
    target.listSearchLog = Utils.findRequiredViewAsType(source, R.id.list_search_log, "field 'listSearchLog'", RecyclerView.class);
    target.viewAdBanner = Utils.findRequiredViewAsType(source, R.id.view_ad_banner, "field 'viewAdBanner'", AdBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", ExtendedRecyclerView.class);
    target.boxLoading = Utils.findRequiredView(source, R.id.box_loading, "field 'boxLoading'");
    target.txtSearching = Utils.findRequiredViewAsType(source, R.id.txt_searching, "field 'txtSearching'", TextView.class);
    target.boxEmpty = Utils.findRequiredView(source, R.id.box_empty, "field 'boxEmpty'");
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    // One view serves as both a field and a click target, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_search_all, "field 'btnSearchAll' and method 'onClickBtnSearchAll'");
    target.btnSearchAll = Utils.castView(view, R.id.btn_search_all, "field 'btnSearchAll'", Button.class);
    viewBtnSearchAll = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap starts one
    // search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnSearchAll();
      }
    });
    target.checkModeToolbar = Utils.findRequiredViewAsType(source, R.id.check_mode_toolbar, "field 'checkModeToolbar'", StackCheckModeToolbar.class);
    target.checkModeSharebookToolbar = Utils.findRequiredViewAsType(source, R.id.check_mode_sharebook_toolbar, "field 'checkModeSharebookToolbar'", SharebookStackCheckModeToolbar.class);
    // Only a method is bound to this id, so no cast is needed and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.txt_delete_search_log, "method 'onClickTxtDeleteSearchLog'");
    viewTxtDeleteSearchLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTxtDeleteSearchLog();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the null check even if a later line throws.
    this.target = null;

    target.inputSearch = null;
    target.btnClose = null;
    target.boxSearch = null;
    target.searchSelectToolbar = null;
    target.boxSearchLog = null;
    target.listSearchLog = null;
    target.viewAdBanner = null;
    target.recyclerView = null;
    target.boxLoading = null;
    target.txtSearching = null;
    target.boxEmpty = null;
    target.txtEmpty = null;
    target.btnSearchAll = null;
    target.checkModeToolbar = null;
    target.checkModeSharebookToolbar = null;

    // Without this, a tap after unbind would call into a fragment whose view fields are already
    // null.
    viewBtnSearchAll.setOnClickListener(null);
    viewBtnSearchAll = null;
    viewTxtDeleteSearchLog.setOnClickListener(null);
    viewTxtDeleteSearchLog = null;
  }
}
