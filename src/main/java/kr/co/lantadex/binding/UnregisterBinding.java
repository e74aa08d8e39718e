/*
 * Binds fragment_unregister, exposing its RelativeLayout root, an AppBar, a Button from the
 * imported component package and an Input2Submenu. inflate creates the tree and passes it to bind,
 * which requires all three IDs in order and throws an exception naming the first one missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Submenu;

import kr.co.lantadex.R;

public final class UnregisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Button here is the imported component class, not android.widget.Button. A view under
   * btn_unregister of any other class would throw ClassCastException when the findViewById result
   * is assigned.
   */
  @NonNull
  public final Button btnUnregister;

  @NonNull
  public final Input2Submenu chkUnregisterAgree;

  private UnregisterBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull Button btnUnregister, @NonNull Input2Submenu chkUnregisterAgree) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnUnregister = btnUnregister;
    this.chkUnregisterAgree = chkUnregisterAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params; it receives the root only through addView, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. If app_bar is found but btn_unregister is not, the message
    // names btn_unregister and chk_unregister_agree is never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_unregister;
      Button btnUnregister = rootView.findViewById(id);
      if (btnUnregister == null) {
        break missingId;
      }

      id = R.id.chk_unregister_agree;
      Input2Submenu chkUnregisterAgree = rootView.findViewById(id);
      if (chkUnregisterAgree == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than as a missing-ID message.
      return new UnregisterBinding((RelativeLayout) rootView, appBar, btnUnregister,
          chkUnregisterAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
