/*
 * Binds the dialog's views by resource id and wires its three click handlers, and unbind undoes
 * all of it. The constructor looks up the list, memorize box, checkbox and complete button. A
 * required view that is missing or of the wrong type fails with an exception that names the field.
 * Clicks reach the dialog's handler methods through debouncing listeners. The clicked views are
 * kept here so unbind can detach their listeners after clearing the dialog's fields.
 */
package kr.co.lantadex.ui.teams.teambook.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public class CreateCardBookCheckDialog_ViewBinding implements Unbinder {
  private CreateCardBookCheckDialog target;

  /**
   * Kept apart from the target's fields because btn_close has no field, yet unbind must still
   * reach every view that was given a listener.
   */
  private View boxMemorizeSelectedBookView;

  private View btnCompleteView;

  private View btnCloseView;

  public CreateCardBookCheckDialog_ViewBinding(final CreateCardBookCheckDialog target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.box_memorize_selected_book, "field 'boxMemorizeSelectedBook' and method 'onClickMemorizeSelectedBook'");
    target.boxMemorizeSelectedBook = Utils.castView(view, R.id.box_memorize_selected_book, "field 'boxMemorizeSelectedBook'", ViewGroup.class);
    boxMemorizeSelectedBookView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMemorizeSelectedBook();
      }
    });
    target.checkboxMemorizeSelectedBook = Utils.findRequiredViewAsType(source, R.id.checkbox_memorize_selected_book, "field 'checkboxMemorizeSelectedBook'", SilentCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClickComplete'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComplete();
      }
    });
    // Looked up only for its click handler; the dialog has no field for the close button.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    CreateCardBookCheckDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.boxMemorizeSelectedBook = null;
    target.checkboxMemorizeSelectedBook = null;
    target.btnComplete = null;

    // Listeners are removed so the views no longer point back to the dialog through the anonymous
    // handler classes.
    boxMemorizeSelectedBookView.setOnClickListener(null);
    boxMemorizeSelectedBookView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
