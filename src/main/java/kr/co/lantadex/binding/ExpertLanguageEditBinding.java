/*
 * Binds the activity_expert_language_edit layout, whose root is a LinearLayout, to typed fields
 * for its app bar, delete text view, and two Input2Arrow inputs. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.dranotra.designsystem.component.input2.Input2Arrow;

import kr.co.lantadex.R;

public final class ExpertLanguageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final TextView btnDelete;

  /**
   * Holds the language level input; it is a separate view from inputLanguageName even though both
   * share the Input2Arrow type.
   */
  @NonNull
  public final Input2Arrow inputLanguageLevel;

  @NonNull
  public final Input2Arrow inputLanguageName;

  private ExpertLanguageEditBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar,
      @NonNull TextView btnDelete, @NonNull Input2Arrow inputLanguageLevel,
      @NonNull Input2Arrow inputLanguageName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDelete = btnDelete;
    this.inputLanguageLevel = inputLanguageLevel;
    this.inputLanguageName = inputLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertLanguageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertLanguageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_expert_language_edit, parent, false);
    if (attachToParent) {
      // parent must not be null here; it is used directly when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertLanguageEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block can name whichever lookup broke
    // out.
    int id;
    // Breaking out of this block skips the constructor call. The return is reached only when
    // app_bar, btn_delete, input_language_level and input_language_name are all present.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.input_language_level;
      Input2Arrow inputLanguageLevel = (Input2Arrow) rootView.findViewById(id);
      if (inputLanguageLevel == null) {
        break missingId;
      }

      id = R.id.input_language_name;
      Input2Arrow inputLanguageName = (Input2Arrow) rootView.findViewById(id);
      if (inputLanguageName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ExpertLanguageEditBinding((LinearLayout) rootView, appBar, btnDelete,
          inputLanguageLevel, inputLanguageName);
    }
    // Reports the failing id by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
