/*
 * Binds a scrolling scanner list layout. inflate builds the view tree from its layout resource,
 * and bind resolves six child views by ID before building the instance, so every public field is
 * non-null. The first missing ID aborts binding with a NullPointerException that names it. The top
 * ScrollView is cast only after all the children are found, and getRoot returns it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class ViewScannerListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout boxItemList;

  /**
   * The design-system Button imported above, not android.widget.Button; a platform button under
   * btn_rescan fails the cast in bind.
   */
  @NonNull
  public final Button btnRescan;

  @NonNull
  public final LinearLayout layoutConnected;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final LinearLayout layoutNotFoundScanner;

  @NonNull
  public final TextView txtSettingMethodLink;

  /**
   * Private, so it is reached only from bind after every lookup succeeds; it stores references and
   * checks nothing.
   */
  private ViewScannerListBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout boxItemList, @NonNull Button btnRescan,
      @NonNull LinearLayout layoutConnected, @NonNull LinearLayout layoutConnecting,
      @NonNull LinearLayout layoutNotFoundScanner, @NonNull TextView txtSettingMethodLink) {
    this.rootView = rootView;
    this.boxItemList = boxItemList;
    this.btnRescan = btnRescan;
    this.layoutConnected = layoutConnected;
    this.layoutConnecting = layoutConnecting;
    this.layoutNotFoundScanner = layoutNotFoundScanner;
    this.txtSettingMethodLink = txtSettingMethodLink;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root by hand, so
    // parent only supplies LayoutParams during inflation; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.view_scanner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScannerListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.boxItemList;
      LinearLayout boxItemList = (LinearLayout) rootView.findViewById(id);
      if (boxItemList == null) {
        break missingId;
      }

      id = R.id.btn_rescan;
      Button btnRescan = (Button) rootView.findViewById(id);
      if (btnRescan == null) {
        break missingId;
      }

      id = R.id.layout_connected;
      LinearLayout layoutConnected = (LinearLayout) rootView.findViewById(id);
      if (layoutConnected == null) {
        break missingId;
      }

      id = R.id.layout_connecting;
      LinearLayout layoutConnecting = (LinearLayout) rootView.findViewById(id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layout_not_found_scanner;
      LinearLayout layoutNotFoundScanner = (LinearLayout) rootView.findViewById(id);
      if (layoutNotFoundScanner == null) {
        break missingId;
      }

      id = R.id.txt_setting_method_link;
      TextView txtSettingMethodLink = (TextView) rootView.findViewById(id);
      if (txtSettingMethodLink == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every child lookup, so a root of the wrong
      // type fails with ClassCastException rather than a missing-ID message.
      return new ViewScannerListBinding((ScrollView) rootView, boxItemList, btnRescan,
          layoutConnected, layoutConnecting, layoutNotFoundScanner, txtSettingMethodLink);
    }
    // For example, if layout_connecting is absent, the block exits with id equal to
    // R.id.layout_connecting, and that resource's package:type/entry name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
