/*
 * Declares the typed contract for the career-service-sharing bottom sheet layout. It exposes the
 * four views the layout binds and two bindable variables: the sheet, which receives clicks, and a
 * remote-config popup object, which supplies the texts and image. Subclasses implement the two
 * setters so that a change marks state dirty and schedules a rebind. The static inflate and bind
 * factories all resolve to the library's inflateInternal or bind with this layout's id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup;
import kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet;

public abstract class BottomSheetCareerServiceSharingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgScoutOfferShare;

  @NonNull
  public final Button rdsConfirm;

  @NonNull
  public final TextView txtLater;

  @NonNull
  public final TextView txtTitle;

  /**
   * Click target for the confirm and later controls; the implementation reads this field only when
   * a click arrives, so it may still be null while the view is shown.
   */
  @Bindable
  protected CareerServiceSharingBottomSheet bottomSheet;

  /**
   * Source of the title, image URL and button labels; a null object or a null field makes the
   * implementation fall back to string resources.
   */
  @Bindable
  protected RemoteConfigCareerServiceSharingPopup config;

  /**
   * The library passes the views it located in the inflated layout; the fields are final, so they
   * are fixed for the life of the binding.
   */
  protected BottomSheetCareerServiceSharingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgScoutOfferShare, Button rdsConfirm, TextView txtLater,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgScoutOfferShare = imgScoutOfferShare;
    this.rdsConfirm = rdsConfirm;
    this.txtLater = txtLater;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the getter below
   * returns it immediately.
   */
  public abstract void setBottomSheet(@Nullable CareerServiceSharingBottomSheet bottomSheet);

  @Nullable
  public CareerServiceSharingBottomSheet getBottomSheet() {
    return bottomSheet;
  }

  public abstract void setConfig(@Nullable RemoteConfigCareerServiceSharingPopup config);

  @Nullable
  public RemoteConfigCareerServiceSharingPopup getConfig() {
    return config;
  }

  @NonNull
  public static BottomSheetCareerServiceSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCareerServiceSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding class the library
    // registered for it; the root is attached only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetCareerServiceSharingBinding>inflateInternal(inflater, R.layout.bottom_sheet_career_service_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCareerServiceSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCareerServiceSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<BottomSheetCareerServiceSharingBinding>inflateInternal(inflater, R.layout.bottom_sheet_career_service_sharing, null, false, component);
  }

  public static BottomSheetCareerServiceSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCareerServiceSharingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it; the view must come from this
    // layout for the cast to hold.
    return (BottomSheetCareerServiceSharingBinding)bind(component, view, R.layout.bottom_sheet_career_service_sharing);
  }
}
