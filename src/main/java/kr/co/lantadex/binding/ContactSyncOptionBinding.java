/*
 * Ties the views of R.layout.activity_contact_sync_option to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required child by id and hands
 * them to the private constructor. The result holds fixed references that callers read through the
 * public fields and getRoot. If any child is absent, binding stops with a NullPointerException
 * that names that id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuDescription;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class ContactSyncOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListMenuItem boxDestinationPattern;

  @NonNull
  public final ListMenuItem boxHashmark;

  @NonNull
  public final ListMenuItem boxImageType;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a findViewById lookup.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ListMenuItem boxSelectAccounts;

  @NonNull
  public final ListMenuDescription descriptionHashmark;

  /**
   * Holds a nested binding built from the included toolbar view rather than the raw view, so
   * callers reach the toolbar's children through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ContactSyncOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ListMenuItem boxDestinationPattern, @NonNull ListMenuItem boxHashmark,
      @NonNull ListMenuItem boxImageType, @NonNull RelativeLayout boxRoot,
      @NonNull ListMenuItem boxSelectAccounts, @NonNull ListMenuDescription descriptionHashmark,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.boxDestinationPattern = boxDestinationPattern;
    this.boxHashmark = boxHashmark;
    this.boxImageType = boxImageType;
    this.boxRoot = boxRoot;
    this.boxSelectAccounts = boxSelectAccounts;
    this.descriptionHashmark = descriptionHashmark;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSyncOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSyncOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, so bind receives the
    // layout's own root; a non-null parent still supplies its layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_contact_sync_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSyncOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first null ends the block. For example, if box_hashmark
    // is absent, id still holds R.id.box_hashmark at the break, so the error names that resource
    // and box_image_type and later ids are never looked up.
    missingId: {
      id = R.id.box_destination_pattern;
      ListMenuItem boxDestinationPattern = rootView.findViewById(id);
      if (boxDestinationPattern == null) {
        break missingId;
      }

      id = R.id.box_hashmark;
      ListMenuItem boxHashmark = rootView.findViewById(id);
      if (boxHashmark == null) {
        break missingId;
      }

      id = R.id.box_image_type;
      ListMenuItem boxImageType = rootView.findViewById(id);
      if (boxImageType == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException
      // before the remaining lookups run.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.box_select_accounts;
      ListMenuItem boxSelectAccounts = rootView.findViewById(id);
      if (boxSelectAccounts == null) {
        break missingId;
      }

      id = R.id.description_hashmark;
      ListMenuDescription descriptionHashmark = rootView.findViewById(id);
      if (descriptionHashmark == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is looked up as a plain View and then given its
      // own ToolbarBinding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ContactSyncOptionBinding((RelativeLayout) rootView, boxDestinationPattern,
          boxHashmark, boxImageType, boxRoot, boxSelectAccounts, descriptionHashmark,
          binding_toolbar);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
