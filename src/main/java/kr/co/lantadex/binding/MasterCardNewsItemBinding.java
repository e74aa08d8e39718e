/*
 * Wraps the view_master_card_news_item layout. Its root is itself the ProfileListItem exposed as
 * boxContent, so bind needs no id lookups.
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

public final class MasterCardNewsItemBinding implements ViewBinding {
  @NonNull
  private final ProfileListItem rootView;

  @NonNull
  public final ProfileListItem boxContent;

  private MasterCardNewsItemBinding(@NonNull ProfileListItem rootView,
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
  public static MasterCardNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_master_card_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardNewsItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and the
    // binding would hold nulls in fields marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // boxContent and rootView are the same object. A root of another type throws a
    // ClassCastException here.
    ProfileListItem boxContent = (ProfileListItem) rootView;

    return new MasterCardNewsItemBinding((ProfileListItem) rootView, boxContent);
  }
}
