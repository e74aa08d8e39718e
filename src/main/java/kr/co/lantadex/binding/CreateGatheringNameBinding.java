/*
 * Binds fragment_create_gathering_name, a LinearLayout root with an app bar, a title TextView, an
 * Input2Text field and a design-system Button. inflate creates the layout, and bind looks up the
 * four children in turn. bind throws a NullPointerException with the resource name of the first
 * child that is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class CreateGatheringNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * This is the design-system Button imported above, not android.widget.Button, so the view with
   * id rds_btn_complete must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button rdsBtnComplete;

  @NonNull
  public final Input2Text rdsInputName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind supplies the arguments only after all four lookups have succeeded.
   */
  private CreateGatheringNameBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar,
      @NonNull Button rdsBtnComplete, @NonNull Input2Text rdsInputName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rdsBtnComplete = rdsBtnComplete;
    this.rdsInputName = rdsInputName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGatheringNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGatheringNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root; if attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_gathering_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGatheringNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A layout missing rds_input_name gets past app_bar and rds_btn_complete, then breaks here
    // with id set to R.id.rds_input_name.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rds_btn_complete;
      Button rdsBtnComplete = rootView.findViewById(id);
      if (rdsBtnComplete == null) {
        break missingId;
      }

      id = R.id.rds_input_name;
      Input2Text rdsInputName = rootView.findViewById(id);
      if (rdsInputName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException at this
      // cast.
      return new CreateGatheringNameBinding((LinearLayout) rootView, appBar, rdsBtnComplete,
          rdsInputName, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
