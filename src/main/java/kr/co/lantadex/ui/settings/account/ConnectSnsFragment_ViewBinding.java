/*
 * Connects ConnectSnsFragment to its layout: it finds the four provider rows as ListMenuItem and
 * loads the success message string into the fragment. unbind clears the row fields and can run
 * only once.
 */
package kr.co.lantadex.ui.settings.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public class ConnectSnsFragment_ViewBinding implements Unbinder {
  private ConnectSnsFragment target;

  public ConnectSnsFragment_ViewBinding(ConnectSnsFragment target, View source) {
    this.target = target;

    target.boxNaver = Utils.findRequiredViewAsType(source, R.id.box_naver, "field 'boxNaver'", ListMenuItem.class);
    target.boxGoogle = Utils.findRequiredViewAsType(source, R.id.box_google, "field 'boxGoogle'", ListMenuItem.class);
    target.boxFacebook = Utils.findRequiredViewAsType(source, R.id.box_facebook, "field 'boxFacebook'", ListMenuItem.class);
    target.boxApple = Utils.findRequiredViewAsType(source, R.id.box_apple, "field 'boxApple'", ListMenuItem.class);
    // The message is read from the view's context resources, the same string that the BindString
    // annotation names.
    target.successMessage = source.getContext().getResources().getString(R.string.settings_connect_sns_success);
  }

  @Override
  public void unbind() {
    ConnectSnsFragment target = this.target;
    // target is set to null on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxNaver = null;
    target.boxGoogle = null;
    target.boxFacebook = null;
    target.boxApple = null;
  }
}
