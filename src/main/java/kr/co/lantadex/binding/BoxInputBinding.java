/*
 * Binds view_box_input, a ConstraintLayout holding a label, a NestedScrollView, an
 * AppCompatEditText for input and a counter text. inflate builds the tree, then bind resolves the
 * scroll view, counter, label and input in that order and returns a binding only when all four
 * exist. The first missing view ends the search and is named in the thrown NullPointerException.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class BoxInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NestedScrollView scrollView;

  public final TextView txtCounter;

  public final TextView txtLabel;

  public final AppCompatEditText viewInput;

  private BoxInputBinding(ConstraintLayout rootView, NestedScrollView scrollView,
      TextView txtCounter, TextView txtLabel,
      AppCompatEditText viewInput) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.txtCounter = txtCounter;
    this.txtLabel = txtLabel;
    this.viewInput = viewInput;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BoxInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BoxInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_box_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BoxInputBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order is scroll_view, txt_counter, txt_label, view_input, so a layout lacking both
      // txt_label and view_input reports txt_label.
      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = (TextView) rootView.findViewById(id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = (TextView) rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.view_input;
      // findViewById searches the whole subtree, not just direct children, so the input is found
      // even if it sits inside the scroll view.
      AppCompatEditText viewInput = (AppCompatEditText) rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      return new BoxInputBinding((ConstraintLayout) rootView, scrollView, txtCounter, txtLabel,
          viewInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
