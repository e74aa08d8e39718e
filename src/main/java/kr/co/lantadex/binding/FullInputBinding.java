/*
 * Binds an input layout made of a ConstraintLayout root, an AppCompatEditText and a counter text
 * view. bind resolves txt_counter and then view_input, throwing with the name of the first one
 * missing. The inflate overloads only create the tree and delegate to bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class FullInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final AppCompatEditText viewInput;

  private FullInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCounter,
      @NonNull AppCompatEditText viewInput) {
    this.rootView = rootView;
    this.txtCounter = txtCounter;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, and the parent is still used for layout
    // params. attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_full_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullInputBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. If view_input is absent, for example, the break
    // leaves id set to view_input, and the throw below names it.
    missingId: {
      id = R.id.txt_counter;
      TextView txtCounter = rootView.findViewById(id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.view_input;
      AppCompatEditText viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      return new FullInputBinding((ConstraintLayout) rootView, txtCounter, viewInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
