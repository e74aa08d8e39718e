/*
 * Binds the academic-history section: a ConstraintLayout root holding a big button, a RecyclerView
 * list and a profile tab title. inflate creates the section and passes it to bind. bind finds the
 * three children by id and throws on the first one missing, so every returned instance has all its
 * fields set. The ids btn_empty and list also appear in other section bindings, but each lookup
 * searches only its own rootView.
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

public final class ExpertProfileAcademicHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProfileTabTitle titleAcademicHistories;

  private ExpertProfileAcademicHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnEmpty, @NonNull RecyclerView list,
      @NonNull ProfileTabTitle titleAcademicHistories) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.list = list;
    this.titleAcademicHistories = titleAcademicHistories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. The caller adds the root to a container later.
   */
  @NonNull
  public static ExpertProfileAcademicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileAcademicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation detached while still taking layout params from parent.
    // Attaching is done below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_expert_profile_academic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileAcademicHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Lookups follow field order: btn_empty, then list, then title_academic_histories.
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

      id = R.id.title_academic_histories;
      ProfileTabTitle titleAcademicHistories = rootView.findViewById(id);
      if (titleAcademicHistories == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root of any other type throws
      // ClassCastException here.
      return new ExpertProfileAcademicHistoryBinding((ConstraintLayout) rootView, btnEmpty, list,
          titleAcademicHistories);
    }
    // Example: a layout with btn_empty but no list leaves id at R.id.list, so the message names
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
