/*
 * Binds the activity_expert_career_date layout: two NumberPickers, a BigButton, a text-only button
 * and a title, all under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind, which resolves the five ids in order and builds the binding only if all of them exist.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class ExpertCareerDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final BigButton btnSave;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ExpertCareerDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLater,
      @NonNull BigButton btnSave, @NonNull NumberPicker pickerMonth,
      @NonNull NumberPicker pickerYear, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSave = btnSave;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCareerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCareerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the add is done on the next
    // lines, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_expert_career_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order btn_later, btn_save, picker_month, picker_year, txt_title. If
   * both btn_save and txt_title are missing, the exception names btn_save.
   */
  @NonNull
  public static ExpertCareerDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_later;
      TextView btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BigButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPicker pickerMonth = rootView.findViewById(id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = rootView.findViewById(id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child has been found.
      return new ExpertCareerDateBinding((ConstraintLayout) rootView, btnLater, btnSave,
          pickerMonth, pickerYear, txtTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
