/*
 * Connects AccountSettingsFragment to its inflated layout. It looks up the edit-account and
 * destroy rows, stores them in the fragment's fields, and sets click listeners that call the
 * fragment's handlers. unbind clears those fields and listeners so the fragment stops holding
 * views.
 */
package kr.co.lantadex.ui.settings.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public class AccountSettingsFragment_ViewBinding implements Unbinder {
  private AccountSettingsFragment target;

  private View editAccountView;
  private View destroyView;

  public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit_account, "field 'itemAccount' and method 'onClickEditAccount'");
    target.itemAccount = Utils.castView(view, R.id.btn_edit_account, "field 'itemAccount'", ListMenuItem.class);
    editAccountView = view;
    // The debouncing listener drops rapid repeated clicks before calling the fragment handler.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_destroy, "field 'btnDestroy' and method 'onClickBtnDestroy'");
    target.btnDestroy = Utils.castView(view, R.id.btn_destroy, "field 'btnDestroy'", ListMenuItem.class);
    destroyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnDestroy();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsFragment target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAccount = null;
    target.btnDestroy = null;

    // Listeners are removed so the views no longer reference the fragment.
    editAccountView.setOnClickListener(null);
    editAccountView = null;
    destroyView.setOnClickListener(null);
    destroyView = null;
  }
}
