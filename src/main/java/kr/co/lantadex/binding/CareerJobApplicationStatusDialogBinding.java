/*
 * Wraps the inflated dialog_career_job_application_status_histories layout, holding its root
 * LinearLayout and five required children as final fields set once by the private constructor.
 * Instances come only from inflate or bind, and both inflate overloads end in bind. bind resolves
 * every child by id before constructing, so a returned binding never holds a null view. Each field
 * points into the tree that getRoot returns.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class CareerJobApplicationStatusDialogBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, which casts it to LinearLayout, so a layout whose top
   * element is another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtAppliedHistory;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtJobPostingTitle;

  private CareerJobApplicationStatusDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull RecyclerView list,
      @NonNull TextView txtAppliedHistory, @NonNull TextView txtCompanyName,
      @NonNull TextView txtJobPostingTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.txtAppliedHistory = txtAppliedHistory;
    this.txtCompanyName = txtCompanyName;
    this.txtJobPostingTitle = txtJobPostingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobApplicationStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobApplicationStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching; attachment
    // is done below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_career_job_application_status_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobApplicationStatusDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup writes its id before searching, so on any break id names the view that was not
    // found; a view that has the id but is of another class fails the cast with ClassCastException
    // instead.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_applied_history;
      TextView txtAppliedHistory = (TextView) rootView.findViewById(id);
      if (txtAppliedHistory == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = (TextView) rootView.findViewById(id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_job_posting_title;
      TextView txtJobPostingTitle = (TextView) rootView.findViewById(id);
      if (txtJobPostingTitle == null) {
        break missingId;
      }

      return new CareerJobApplicationStatusDialogBinding((LinearLayout) rootView, btnConfirm, list,
          txtAppliedHistory, txtCompanyName, txtJobPostingTitle);
    }
    // Example: if only txt_company_name is absent, the first two lookups pass, id holds
    // R.id.txt_company_name, and the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
