/*
 * Binds the appended-info section, a ConstraintLayout holding a big button, a RecyclerView and a
 * tab title. Callers get an instance either by inflating the layout, which always ends in bind, or
 * by calling bind on a view they already hold. bind resolves the three children by id in order and
 * throws a NullPointerException naming the first absent one, so it never returns a partly filled
 * binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.profile.ProfileTabTitle;

import kr.co.lantadex.R;

public final class ExpertProfileAppendedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProfileTabTitle titleAppendedInfo;

  private ExpertProfileAppendedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnEmpty, @NonNull RecyclerView list,
      @NonNull ProfileTabTitle titleAppendedInfo) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.list = list;
    this.titleAppendedInfo = titleAppendedInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ExpertProfileAppendedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileAppendedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. A non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_expert_profile_appended_info, parent, false);
    // Attaching is done by hand and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileAppendedInfoBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.btn_empty;
      BigButton btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Last required child. Reaching the constructor means all three lookups succeeded.
      id = R.id.title_appended_info;
      ProfileTabTitle titleAppendedInfo = rootView.findViewById(id);
      if (titleAppendedInfo == null) {
        break missingId;
      }

      return new ExpertProfileAppendedInfoBinding((ConstraintLayout) rootView, btnEmpty, list,
          titleAppendedInfo);
    }
    // Example: if only title_appended_info is missing, id holds R.id.title_appended_info, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
