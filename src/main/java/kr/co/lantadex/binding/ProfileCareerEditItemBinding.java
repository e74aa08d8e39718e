/*
 * Wraps the view_profile_career_edit_item layout, whose root is itself a ProfileListItem, so there
 * are no child lookups and binding cannot fail for a missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.profile.ProfileListItem;

import kr.co.lantadex.R;

public final class ProfileCareerEditItemBinding implements ViewBinding {
  @NonNull
  private final ProfileListItem rootView;

  /**
   * The same object as rootView, exposed under a content name.
   */
  @NonNull
  public final ProfileListItem boxContent;

  private ProfileCareerEditItemBinding(@NonNull ProfileListItem rootView,
      @NonNull ProfileListItem boxContent) {
    this.rootView = rootView;
    this.boxContent = boxContent;
  }

  @Override
  @NonNull
  public ProfileListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCareerEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCareerEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the layout root; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_profile_career_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCareerEditItemBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ProfileListItem.
    ProfileListItem boxContent = (ProfileListItem) rootView;

    return new ProfileCareerEditItemBinding((ProfileListItem) rootView, boxContent);
  }
}
