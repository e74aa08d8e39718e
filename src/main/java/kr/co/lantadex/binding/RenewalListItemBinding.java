/*
 * Declares the data-binding type for the renewal list row: the views it exposes, the bindable
 * Renewal variable and the static entry points to inflate or bind the layout. Each entry point
 * funnels into ViewDataBinding, which builds the concrete binding for view_renewal_list_item; the
 * abstract setter is where a renewal enters and triggers a rebind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.domain.entity.renewal.Renewal;

public abstract class RenewalListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final AppCompatImageView imgNudge;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPositionDepartment;

  /**
   * The renewal shown in the row; it starts null until setRenewal is called, and getRenewal
   * returns this value.
   */
  @Bindable
  protected Renewal mRenewal;

  protected RenewalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCard, AppCompatImageView imgNudge, ImageView imgProfile, TextView txtBadge,
      TextView txtCompany, TextView txtName, TextView txtPositionDepartment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCard = imgCard;
    this.imgNudge = imgNudge;
    this.imgProfile = imgProfile;
    this.txtBadge = txtBadge;
    this.txtCompany = txtCompany;
    this.txtName = txtName;
    this.txtPositionDepartment = txtPositionDepartment;
  }

  /**
   * Subclasses store the renewal and schedule a rebind; a null renewal is accepted and binds the
   * views to their empty state.
   */
  public abstract void setRenewal(@Nullable Renewal renewal);

  @Nullable
  public Renewal getRenewal() {
    return mRenewal;
  }

  @NonNull
  public static RenewalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component from DataBindingUtil, so
    // callers that do not pass their own component get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenewalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step; attachToRoot is
    // handed on to it rather than applied here.
    return ViewDataBinding.<RenewalListItemBinding>inflateInternal(inflater, R.layout.view_renewal_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RenewalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenewalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form passes null and false, so the row is inflated without layout params from
    // a parent and is never attached.
    return ViewDataBinding.<RenewalListItemBinding>inflateInternal(inflater, R.layout.view_renewal_list_item, null, false, component);
  }

  @NonNull
  public static RenewalListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenewalListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of
    // view_renewal_list_item.
    return (RenewalListItemBinding)bind(component, view, R.layout.view_renewal_list_item);
  }
}
