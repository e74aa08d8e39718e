/*
 * Binds the greeting layout, a ConstraintLayout root holding one TextView. inflate builds the
 * tree, and bind checks that the text view exists before wrapping both the root and the text view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class GreetingWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtGreeting;

  private GreetingWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtGreeting) {
    this.rootView = rootView;
    this.txtGreeting = txtGreeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent must be non-null when attachToParent is true for
    // addView below.
    View root = inflater.inflate(R.layout.widget_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The single lookup; if it returns null the block is left with id set to txt_greeting.
      id = R.id.txt_greeting;
      TextView txtGreeting = (TextView) rootView.findViewById(id);
      if (txtGreeting == null) {
        break missingId;
      }

      return new GreetingWidgetBinding((ConstraintLayout) rootView, txtGreeting);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
