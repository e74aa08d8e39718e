/*
 * Binds the activity_expert_career_list layout: an add-career item, a career-years selector, a
 * RecyclerView and an included toolbar, under a LinearLayout root. bind resolves the four ids in
 * order. For the toolbar it finds only the included root view, then hands that view to
 * ToolbarLineBinding.bind so the toolbar's own children are wrapped in a nested binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.profile.ProfileListItem;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.profile.ProfileSelectView;

public final class ExpertCareerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileListItem btnAddCareer;

  @NonNull
  public final ProfileSelectView inputCareerYears;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding rather than a plain view; the toolbar's children are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  private ExpertCareerListBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileListItem btnAddCareer, @NonNull ProfileSelectView inputCareerYears,
      @NonNull RecyclerView list, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.btnAddCareer = btnAddCareer;
    this.inputCareerYears = inputCareerYears;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCareerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCareerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; any attaching happens on the next lines
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_expert_career_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCareerListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_career;
      ProfileListItem btnAddCareer = rootView.findViewById(id);
      if (btnAddCareer == null) {
        break missingId;
      }

      id = R.id.input_career_years;
      ProfileSelectView inputCareerYears = rootView.findViewById(id);
      if (inputCareerYears == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the root of the included layout carries this id;
      // its children are resolved by the nested bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is made only after the null check, so ToolbarLineBinding.bind always
      // gets a non-null view.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // Runs only after all four lookups pass. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ExpertCareerListBinding((LinearLayout) rootView, btnAddCareer, inputCareerYears,
          list, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
