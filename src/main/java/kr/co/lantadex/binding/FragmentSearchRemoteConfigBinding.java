/*
 * Wraps the layout fragment_search_remote_config, whose root is a ConstraintLayout, in typed
 * references to an AppBar, an Input2Text and a RecyclerView. inflate creates the tree, and bind
 * looks up app_bar, input_search and list in that order before building the instance. No nested
 * binding is involved. The first missing id throws a NullPointerException carrying its resource
 * name.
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

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class FragmentSearchRemoteConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final Input2Text inputSearch;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentSearchRemoteConfigBinding(@NonNull ConstraintLayout root,
      @NonNull AppBar appBar, @NonNull Input2Text inputSearch, @NonNull RecyclerView list) {
    this.root = root;
    this.appBar = appBar;
    this.inputSearch = inputSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchRemoteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRemoteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ConstraintLayout root itself. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_search_remote_config, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRemoteConfigBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.input_search;
      // The generic findViewById result is cast to Input2Text, so a view of another class under
      // input_search throws ClassCastException.
      Input2Text inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws even though all three ids
      // were found.
      return new FragmentSearchRemoteConfigBinding((ConstraintLayout) rootView, appBar,
          inputSearch, list);
    }
    // For example, with app_bar present but list missing, the message ends in ":id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
