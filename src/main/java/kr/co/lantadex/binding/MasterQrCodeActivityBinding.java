/*
 * Declares the data-binding side of the QR code screen: public view fields for the app bar, QR
 * image, refresh and save buttons with their labels, and a validity-date text, plus two bindable
 * variables, a view model and a click callback. The setters are abstract, and a concrete subclass
 * writes the variables, marks them dirty and schedules a rebind; this class only exposes the
 * getters. Every static inflate and bind path routes through ViewDataBinding with this screen's
 * layout id, so the object that comes back is whatever implementation the data-binding mapper
 * registers for that layout.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.master.MasterQrCodeActivity;
import kr.co.lantadex.ui.master.MasterQrCodeViewModel;

public abstract class MasterQrCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxQrCode;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnSave;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtRefresh;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtValidQrCodeDate;

  /**
   * Holds the model whose LiveData values feed the QR image, date text and loading state; written
   * only through setViewModel, which also triggers a rebind.
   */
  @Bindable
  protected MasterQrCodeViewModel mViewModel;

  /**
   * Receiver for button clicks; the implementation reads it at click time, so it may be null, in
   * which case clicks do nothing.
   */
  @Bindable
  protected MasterQrCodeActivity.QrCodeCallback mCallback;

  /**
   * The local field count tells ViewDataBinding how many observable values the implementation may
   * register listeners for.
   */
  protected MasterQrCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, View border, ConstraintLayout boxQrCode, ImageButton btnRefresh,
      ImageButton btnSave, ImageView imgQrCode, TextView txtDescription, TextView txtRefresh,
      TextView txtSave, TextView txtValidQrCodeDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.border = border;
    this.boxQrCode = boxQrCode;
    this.btnRefresh = btnRefresh;
    this.btnSave = btnSave;
    this.imgQrCode = imgQrCode;
    this.txtDescription = txtDescription;
    this.txtRefresh = txtRefresh;
    this.txtSave = txtSave;
    this.txtValidQrCodeDate = txtValidQrCodeDate;
  }

  /**
   * Implementations must also flag the change and request a rebind, since assigning the field
   * alone would not update the views.
   */
  public abstract void setViewModel(@Nullable MasterQrCodeViewModel viewModel);

  @Nullable
  public MasterQrCodeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable MasterQrCodeActivity.QrCodeCallback callback);

  @Nullable
  public MasterQrCodeActivity.QrCodeCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static MasterQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MasterQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data-binding mapper build the binding for
    // this layout id, which the cast expects to be this type.
    return ViewDataBinding.<MasterQrCodeActivityBinding>inflateInternal(inflater, R.layout.activity_master_qr_code_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MasterQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MasterQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return ViewDataBinding.<MasterQrCodeActivityBinding>inflateInternal(inflater, R.layout.activity_master_qr_code_activity, null, false, component);
  }

  @NonNull
  public static MasterQrCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MasterQrCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for an existing view by layout id; the view must
    // have been inflated from this layout, or the mapper cannot produce this type.
    return (MasterQrCodeActivityBinding)bind(component, view, R.layout.activity_master_qr_code_activity);
  }
}
