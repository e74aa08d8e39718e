/*
 * Wraps the view_expert_profile_list_item layout, whose single root is a ProfileListItem. The root
 * is also exposed as boxContent, so bind needs no child lookups and cannot fail for a missing ID.
 * It can fail only on a null or wrongly typed root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.profile.ProfileListItem;

import java.util.Objects;

import kr.co.lantadex.R;

public final class ExpertProfileListItemBinding implements ViewBinding {
  @NonNull
  private final ProfileListItem rootView;

  @NonNull
  public final ProfileListItem boxContent;

  private ExpertProfileListItemBinding(@NonNull ProfileListItem rootView,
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
  public static ExpertProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expert_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileListItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before any
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    // boxContent is the root itself, so boxContent and getRoot() return the same object; a root of
    // any other type throws ClassCastException.
    ProfileListItem boxContent = (ProfileListItem) rootView;

    return new ExpertProfileListItemBinding((ProfileListItem) rootView, boxContent);
  }
}
