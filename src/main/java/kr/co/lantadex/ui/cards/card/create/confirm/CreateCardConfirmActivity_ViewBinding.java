/*
 * Wires a CreateCardConfirmActivity's view fields and click handlers to views that it finds by id
 * in a layout. The constructor looks up each required view and stores it on the target. On three
 * of those views it installs debounced click listeners that call onClickGroup, onClickComplete and
 * onClickBook. unbind reverses this: it nulls the target's fields, detaches the three listeners
 * and drops its own references, and it may run only once.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.RecyclerViewHeaderView;

public class CreateCardConfirmActivity_ViewBinding implements Unbinder {
  private CreateCardConfirmActivity target;

  /**
   * The three views that carry listeners are kept here so unbind can still remove their listeners
   * after the target's fields have been nulled.
   */
  private View viewBoxGroup;

  private View viewBtnComplete;

  private View viewBoxBookContent;

  public CreateCardConfirmActivity_ViewBinding(CreateCardConfirmActivity target) {
    // This constructor searches the activity's whole window decor view, so the content view must
    // already be set. Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCardConfirmActivity_ViewBinding(final CreateCardConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
    target.boxHeader = Utils.findRequiredViewAsType(source, R.id.box_header, "field 'boxHeader'", RecyclerViewHeaderView.class);
    target.boxBook = Utils.findRequiredView(source, R.id.box_book, "field 'boxBook'");
    target.txtBook = Utils.findRequiredViewAsType(source, R.id.txt_book, "field 'txtBook'", TextView.class);
    // The description text is used only in the error that is thrown when the id is absent. The
    // same view goes into the target field and into viewBoxGroup.
    view = Utils.findRequiredView(source, R.id.box_group, "field 'boxGroup' and method 'onClickGroup'");
    target.boxGroup = view;
    viewBoxGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGroup();
      }
    });
    target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'txtGroup'", TextView.class);
    target.txtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtCard'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClickComplete'");
    target.btnComplete = view;
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickComplete();
      }
    });
    target.txtComplete = Utils.findRequiredViewAsType(source, R.id.txt_complete, "field 'txtComplete'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // box_book_content gets a click handler but no target field, so unbind only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.box_book_content, "method 'onClickBook'");
    viewBoxBookContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBook();
      }
    });
  }

  @Override
  public void unbind() {
    CreateCardConfirmActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGuide = null;
    target.boxHeader = null;
    target.boxBook = null;
    target.txtBook = null;
    target.boxGroup = null;
    target.txtGroup = null;
    target.txtCard = null;
    target.recyclerView = null;
    target.btnComplete = null;
    target.txtComplete = null;
    target.progressBar = null;

    // The stored copies are used here because the target's fields were nulled above.
    viewBoxGroup.setOnClickListener(null);
    viewBoxGroup = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewBoxBookContent.setOnClickListener(null);
    viewBoxBookContent = null;
  }
}
