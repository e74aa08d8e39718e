/*
 * Keeps typed references to the views of the view_expert_profile_cell_layout layout so callers can
 * reach them through fields. Both inflate methods build the layout and hand its root to bind. bind
 * finds each required child by ID and calls the private constructor. bind can also wrap a view
 * tree that was inflated elsewhere.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class ExpertProfileCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProfileCellEdit;

  @NonNull
  public final BigButton btnProfileCellEmpty;

  @NonNull
  public final FrameLayout profileCellContent;

  @NonNull
  public final TextView txtProfileCellTitle;

  private ExpertProfileCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnProfileCellEdit, @NonNull BigButton btnProfileCellEmpty,
      @NonNull FrameLayout profileCellContent, @NonNull TextView txtProfileCellTitle) {
    this.rootView = rootView;
    this.btnProfileCellEdit = btnProfileCellEdit;
    this.btnProfileCellEmpty = btnProfileCellEmpty;
    this.profileCellContent = profileCellContent;
    this.txtProfileCellTitle = txtProfileCellTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertProfileCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false means the parent only supplies layout params and the
    // layout's own root is returned; a true flag then adds it by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_expert_profile_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block past the constructor call. It lands on
    // the throw below, and id still holds the lookup that failed.
    missingId: {
      id = R.id.btn_profile_cell_edit;
      TextView btnProfileCellEdit = rootView.findViewById(id);
      if (btnProfileCellEdit == null) {
        break missingId;
      }

      id = R.id.btn_profile_cell_empty;
      BigButton btnProfileCellEmpty = rootView.findViewById(id);
      if (btnProfileCellEmpty == null) {
        break missingId;
      }

      id = R.id.profile_cell_content;
      FrameLayout profileCellContent = rootView.findViewById(id);
      if (profileCellContent == null) {
        break missingId;
      }

      id = R.id.txt_profile_cell_title;
      TextView txtProfileCellTitle = rootView.findViewById(id);
      if (txtProfileCellTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all four children were found.
      return new ExpertProfileCellBinding((ConstraintLayout) rootView, btnProfileCellEdit,
          btnProfileCellEmpty, profileCellContent, txtProfileCellTitle);
    }
    // getResourceName turns the int ID into its package:type/name form, so the exception message
    // names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
