/*
 * Keeps typed references to the views of the activity_google_contact_sync layout, so screen code
 * can use fields instead of repeated id lookups. Both inflate overloads end in bind, and a caller
 * may also call bind directly on an already inflated tree. bind resolves each required child by
 * id, wraps the included toolbar in a ToolbarLineBinding and passes everything to the private
 * constructor. If any child is absent, it throws a NullPointerException that names that view's
 * resource, so every field of a returned instance is non-null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class GoogleContactSyncBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind stores this same object in
   * boxRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListMenuItem boxAccount;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final ListMenuItem boxLastDate;

  @NonNull
  public final ListMenuItem boxOption;

  /**
   * Never looked up by id: bind casts the root view itself into this field, so boxRoot and
   * getRoot() are one view.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerGoogleSync;

  @NonNull
  public final ListMenuItem switchGoogleSync;

  /**
   * A nested binding over the included toolbar layout, not a view; its child views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  /**
   * Private so that instances come only from bind, after each required view has been found.
   */
  private GoogleContactSyncBinding(@NonNull RelativeLayout rootView,
      @NonNull ListMenuItem boxAccount, @NonNull LinearLayout boxContent,
      @NonNull ListMenuItem boxLastDate, @NonNull ListMenuItem boxOption,
      @NonNull RelativeLayout boxRoot, @NonNull View divider, @NonNull View dividerGoogleSync,
      @NonNull ListMenuItem switchGoogleSync, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxAccount = boxAccount;
    this.boxContent = boxContent;
    this.boxLastDate = boxLastDate;
    this.boxOption = boxOption;
    this.boxRoot = boxRoot;
    this.divider = divider;
    this.dividerGoogleSync = dividerGoogleSync;
    this.switchGoogleSync = switchGoogleSync;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleContactSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleContactSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards; parent is
    // passed only so the root's layout params are resolved against it. If attachToParent is true,
    // parent must be non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_google_contact_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleContactSyncBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id holding the
    // view that was missing. On success the method returns from inside the block and never reaches
    // the throw.
    missingId: {
      id = R.id.box_account;
      ListMenuItem boxAccount = rootView.findViewById(id);
      if (boxAccount == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_last_date;
      ListMenuItem boxLastDate = rootView.findViewById(id);
      if (boxLastDate == null) {
        break missingId;
      }

      id = R.id.box_option;
      ListMenuItem boxOption = rootView.findViewById(id);
      if (boxOption == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the tree's top view is not a RelativeLayout.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_google_sync;
      View dividerGoogleSync = rootView.findViewById(id);
      if (dividerGoogleSync == null) {
        break missingId;
      }

      id = R.id.switch_google_sync;
      ListMenuItem switchGoogleSync = rootView.findViewById(id);
      if (switchGoogleSync == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Once the include's root is found, its own children are resolved by
      // ToolbarLineBinding.bind, and any failure there comes out of this call.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new GoogleContactSyncBinding((RelativeLayout) rootView, boxAccount, boxContent,
          boxLastDate, boxOption, boxRoot, divider, dividerGoogleSync, switchGoogleSync,
          binding_toolbar);
    }
    // Reached only through a break. Checks run in the order above, so if both box_account and
    // divider are missing, only box_account is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
