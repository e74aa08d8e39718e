/*
 * Wraps the inflated activity_career_description_edit layout, exposing its RelativeLayout root,
 * the input_introduction EditText and a ToolbarLineBinding built over the toolbar view. Both
 * inflate overloads end in bind, which checks the root type, then looks up each required ID in
 * turn and either builds the binding or throws an exception naming the first absent ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerDescriptionEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * boxRoot refers to the same object as rootView, so getRoot() and boxRoot can be used
   * interchangeably.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final EditText inputIntroduction;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private CareerDescriptionEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull EditText inputIntroduction,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.inputIntroduction = inputIntroduction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerDescriptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerDescriptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can still build layout params from
    // it, while the actual adding happens below only when requested; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_career_description_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerDescriptionEditBinding bind(@NonNull View rootView) {
    // The root view itself is the box_root layout.
    RelativeLayout boxRoot = (RelativeLayout) rootView;

    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed; for
    // example, if input_introduction is found but toolbar is not, getResourceName turns
    // R.id.toolbar into the full resource name shown in the message.
    missingId: {
      id = R.id.input_introduction;
      EditText inputIntroduction = rootView.findViewById(id);
      if (inputIntroduction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new CareerDescriptionEditBinding((RelativeLayout) rootView, boxRoot,
          inputIntroduction, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
