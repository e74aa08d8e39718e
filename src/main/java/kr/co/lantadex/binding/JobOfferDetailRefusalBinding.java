/*
 * Binds the job-offer refusal layout, a ConstraintLayout around one text view. inflate builds the
 * tree and calls bind, which finds txt_refusal and throws with its resource name when it is
 * absent. The returned binding exposes that text view and, through getRoot, its container.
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

public final class JobOfferDetailRefusalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtRefusal;

  private JobOfferDetailRefusalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtRefusal) {
    this.rootView = rootView;
    this.txtRefusal = txtRefusal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferDetailRefusalBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor an attachment is used; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferDetailRefusalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_job_offer_detail_refusal, parent, false);
    if (attachToParent) {
      // Runs only on request, and then parent must not be null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferDetailRefusalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.txt_refusal;
      TextView txtRefusal = rootView.findViewById(id);
      if (txtRefusal == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new JobOfferDetailRefusalBinding((ConstraintLayout) rootView, txtRefusal);
    }
    // With a single lookup, this path is reached only when txt_refusal is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
