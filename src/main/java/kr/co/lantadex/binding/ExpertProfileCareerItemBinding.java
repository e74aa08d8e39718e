/*
 * Binds a career row whose root is itself a ProfileListItem, with no child lookups at all. inflate
 * creates the row and passes it to bind, which only checks for null and casts, so getRoot and
 * boxContent return the same object.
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

public final class ExpertProfileCareerItemBinding implements ViewBinding {
  @NonNull
  private final ProfileListItem rootView;

  /**
   * Refers to the root view, not to a child found by id.
   */
  @NonNull
  public final ProfileListItem boxContent;

  private ExpertProfileCareerItemBinding(@NonNull ProfileListItem rootView,
      @NonNull ProfileListItem boxContent) {
    this.rootView = rootView;
    this.boxContent = boxContent;
  }

  @Override
  @NonNull
  public ProfileListItem getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ExpertProfileCareerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileCareerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_expert_profile_career_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileCareerItemBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else here would dereference rootView, and casting null
    // succeeds in Java. This check keeps a null from becoming the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. No id-based error message applies.
    ProfileListItem boxContent = (ProfileListItem) rootView;

    return new ExpertProfileCareerItemBinding((ProfileListItem) rootView, boxContent);
  }
}
