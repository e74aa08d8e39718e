/*
 * Binds the activity_input_new_name layout, which has an app bar, a title, a name input, a spacer
 * and a complete button. The inflate overloads inflate the tree and pass it to bind. bind finds
 * each required child by id, treats the root itself as boxRoot and constructs the instance. The
 * first missing child in lookup order leads to a NullPointerException naming its resource. There
 * is no nested binding here: the app bar is held as a single view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class InputNewNameBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same view is also exposed as boxRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Filled by casting the root view, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final BigButton btnComplete;

  @NonNull
  public final Input2Text inputName;

  /**
   * Held as a plain View, so only View members are available on it.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView title;

  /**
   * Private, so construction goes through bind and its checks.
   */
  private InputNewNameBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull RelativeLayout boxRoot, @NonNull BigButton btnComplete,
      @NonNull Input2Text inputName, @NonNull View spacer, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxRoot = boxRoot;
    this.btnComplete = btnComplete;
    this.inputName = inputName;
    this.spacer = spacer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputNewNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNewNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, and the view is added below only on request; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_new_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNewNameBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block name the view that was absent.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and does so before
      // btn_complete is looked up.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_complete;
      BigButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.input_name;
      Input2Text inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new InputNewNameBinding((RelativeLayout) rootView, appBar, boxRoot, btnComplete,
          inputName, spacer, title);
    }
    // Only reached through a break; converts the id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
