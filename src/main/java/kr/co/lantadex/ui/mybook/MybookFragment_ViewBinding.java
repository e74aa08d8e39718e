/*
 * Looks up fourteen views by id in a MybookFragment layout, assigns them to the fragment's fields,
 * and reads one pixel dimension into emptyImageHeight. unbind nulls every view field and marks the
 * binding cleared. It throws on a second call, so each binding can be torn down only once.
 */
package kr.co.lantadex.ui.mybook;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.card.create.action.AddCardButton;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.common.view.component.FastScrollBar;
import kr.co.lantadex.ui.common.view.component.SyncGuide;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;

public class MybookFragment_ViewBinding implements Unbinder {
  private MybookFragment target;

  @UiThread
  public MybookFragment_ViewBinding(MybookFragment target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws at once; the quoted text names the field
    // in that error.
    target.selectToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select, "field 'selectToolbar'", SelectToolbar.class);
    // These three fields take the view uncast, so their declared type must accept a plain View.
    target.boxEmpty = Utils.findRequiredView(source, R.id.box_empty, "field 'boxEmpty'");
    target.boxCardEmpty = Utils.findRequiredView(source, R.id.box_card_empty, "field 'boxCardEmpty'");
    target.txtGroupEmpty = Utils.findRequiredView(source, R.id.txt_group_empty, "field 'txtGroupEmpty'");
    target.imgCardEmpty = Utils.findRequiredViewAsType(source, R.id.img_card_empty, "field 'imgCardEmpty'", ImageView.class);
    target.fastScroll = Utils.findRequiredViewAsType(source, R.id.fast_scroll, "field 'fastScroll'", FastScrollBar.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.boxSyncGuide = Utils.findRequiredViewAsType(source, R.id.box_sync_guide, "field 'boxSyncGuide'", SyncGuide.class);
    target.rootMyBook = Utils.findRequiredViewAsType(source, R.id.root_mybook, "field 'rootMyBook'", FrameLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", AddCardButton.class);
    // This Group is ConstraintLayout's view group for showing and hiding several views together,
    // not the data Group entity.
    target.groupMybookMapTooltip = Utils.findRequiredViewAsType(source, R.id.group_mybook_map_tooltip, "field 'groupMybookMapTooltip'", Group.class);
    target.txtMybookMapTooltip = Utils.findRequiredViewAsType(source, R.id.txt_mybook_map_tooltip, "field 'txtMybookMapTooltip'", TextView.class);
    target.imgArrowMybookMapTooltip = Utils.findRequiredViewAsType(source, R.id.img_arrow_mybook_map_tooltip, "field 'imgArrowMybookMapTooltip'", ImageView.class);
    target.checkModeToolbar = Utils.findRequiredViewAsType(source, R.id.check_mode_toolbar, "field 'checkModeToolbar'", StackCheckModeToolbar.class);
    // Resources come from the source view's context, so the dimension follows that view's
    // configuration.
    Context context = source.getContext();
    target.emptyImageHeight = context.getResources().getDimensionPixelSize(R.dimen.mybook_empty_image_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    MybookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails the null check
    // above.
    this.target = null;

    target.selectToolbar = null;
    target.boxEmpty = null;
    target.boxCardEmpty = null;
    target.txtGroupEmpty = null;
    target.imgCardEmpty = null;
    target.fastScroll = null;
    target.txtLabel = null;
    target.boxSyncGuide = null;
    target.rootMyBook = null;
    target.btnAdd = null;
    target.groupMybookMapTooltip = null;
    target.txtMybookMapTooltip = null;
    target.imgArrowMybookMapTooltip = null;
    // emptyImageHeight is an int, not a view, and keeps its value after unbind.
    target.checkModeToolbar = null;
  }
}
