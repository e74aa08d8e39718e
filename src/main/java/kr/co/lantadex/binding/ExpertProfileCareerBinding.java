/*
 * Binds the career section: a ConstraintLayout root with an edit text view, a big button, a
 * RecyclerView list, a career-year text and a title text. inflate builds the section and passes it
 * to bind. bind looks up all five children by id in order and returns a binding only when every
 * one is found. Otherwise it throws a NullPointerException naming the first missing id. btnEdit is
 * typed as a TextView, so callers get only TextView methods on it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class ExpertProfileCareerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final BigButton btnEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtCareerYear;

  @NonNull
  public final TextView txtTitle;

  private ExpertProfileCareerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEdit,
      @NonNull BigButton btnEmpty, @NonNull RecyclerView list, @NonNull TextView txtCareerYear,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnEmpty = btnEmpty;
    this.list = list;
    this.txtCareerYear = txtCareerYear;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no attaching.
   */
  @NonNull
  public static ExpertProfileCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while parent supplies layout params. The branch
    // below attaches it.
    View root = inflater.inflate(R.layout.view_expert_profile_career, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileCareerBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Five lookups in fixed order: btn_edit, btn_empty, list, txt_career_year, txt_title. That
      // order decides which id is reported.
      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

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

      // The career-year text is required like the rest, so a layout without it cannot be bound.
      id = R.id.txt_career_year;
      TextView txtCareerYear = rootView.findViewById(id);
      if (txtCareerYear == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all lookups. Any other root type throws
      // ClassCastException here.
      return new ExpertProfileCareerBinding((ConstraintLayout) rootView, btnEdit, btnEmpty, list,
          txtCareerYear, txtTitle);
    }
    // Example: with btn_edit, btn_empty and list present but txt_career_year missing, id equals
    // R.id.txt_career_year, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
