/*
 * Connects ContactSaveOptionFragment's four ListMenu fields to views found by id in an inflated
 * layout, and routes clicks on the save-option row to onClickContactSaveOption. unbind reverses
 * all of this. The constructor is meant for the UI thread, and unbind may be called only once per
 * binding.
 */
package kr.co.lantadex.ui.more.sync.options;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.listmenu.ListMenuDescription;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public class ContactSaveOptionFragment_ViewBinding implements Unbinder {
  private ContactSaveOptionFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewBoxContactSaveOption;

  @UiThread
  public ContactSaveOptionFragment_ViewBinding(final ContactSaveOptionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.boxHashmark = Utils.findRequiredViewAsType(source, R.id.box_hashmark, "field 'boxHashmark'", ListMenuItem.class);
    target.switchContactSaveOption = Utils.findRequiredViewAsType(source, R.id.switch_contact_save_option, "field 'switchContactSaveOption'", ListMenuItem.class);
    // Looked up once as a plain View, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.box_contact_save_option, "field 'boxContactSaveOption' and method 'onClickContactSaveOption'");
    target.boxContactSaveOption = Utils.castView(view, R.id.box_contact_save_option, "field 'boxContactSaveOption'", ListMenuItem.class);
    viewBoxContactSaveOption = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContactSaveOption();
      }
    });
    target.descriptionHashmark = Utils.findRequiredViewAsType(source, R.id.description_hashmark, "field 'descriptionHashmark'", ListMenuDescription.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSaveOptionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxHashmark = null;
    target.switchContactSaveOption = null;
    target.boxContactSaveOption = null;
    target.descriptionHashmark = null;

    // Removing the listener drops the anonymous class, which holds a reference to the fragment.
    viewBoxContactSaveOption.setOnClickListener(null);
    viewBoxContactSaveOption = null;
  }
}
