/*
 * Gives typed access to the activity_input_url_web_view layout: an app bar, a search box with an
 * input field and a clear button, and a recent keyword container. The inflate overloads end in
 * bind, which finds each required child by id and builds the instance. Unlike the RelativeLayout
 * screens, the root here is a ConstraintLayout, and there is no boxRoot field. A missing child
 * causes a NullPointerException naming its resource.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;

public final class InputUrlWebViewBinding implements ViewBinding {
  /**
   * Top view of the tree, typed as ConstraintLayout so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final LinearLayout boxRecentKeyword;

  @NonNull
  public final ConstraintLayout boxSearch;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText inputSearch;

  /**
   * Private; bind calls it only after every child is found.
   */
  private InputUrlWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull LinearLayout boxRecentKeyword, @NonNull ConstraintLayout boxSearch,
      @NonNull ImageView btnClear, @NonNull EditText inputSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxRecentKeyword = boxRecentKeyword;
    this.boxSearch = boxSearch;
    this.btnClear = btnClear;
    this.inputSearch = inputSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputUrlWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputUrlWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand when requested; a null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_input_url_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputUrlWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id identifies the missing view.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_recent_keyword;
      LinearLayout boxRecentKeyword = rootView.findViewById(id);
      if (boxRecentKeyword == null) {
        break missingId;
      }

      id = R.id.box_search;
      ConstraintLayout boxSearch = rootView.findViewById(id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, which throws ClassCastException
      // if the root has another type.
      return new InputUrlWebViewBinding((ConstraintLayout) rootView, appBar, boxRecentKeyword,
          boxSearch, btnClear, inputSearch);
    }
    // Turns the failing id into its resource name; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
