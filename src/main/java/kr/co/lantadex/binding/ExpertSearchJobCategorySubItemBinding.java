/*
 * Binds the sub-item row of the expert search job category list, a ConstraintLayout root with one
 * sub-name text. inflate builds the tree. bind casts the root and finds the text, throwing with
 * its resource name if it is absent.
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

/**
 * ViewBinding implementation for {@code R.layout.view_expert_search_job_category_sub_item}.
 */
public final class ExpertSearchJobCategorySubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final TextView txtSubName;

  private ExpertSearchJobCategorySubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot, @NonNull TextView txtSubName) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.txtSubName = txtSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchJobCategorySubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchJobCategorySubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_expert_search_job_category_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchJobCategorySubItemBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before the
    // text lookup.
    ConstraintLayout boxRoot = (ConstraintLayout) rootView;

    // With a single required child a plain if/else is enough; the exception names txt_sub_name
    // directly instead of tracking an id variable.
    TextView txtSubName = rootView.findViewById(R.id.txt_sub_name);
    if (txtSubName != null) {
      return new ExpertSearchJobCategorySubItemBinding((ConstraintLayout) rootView, boxRoot, txtSubName);
    } else {
      String resourceName = rootView.getResources().getResourceName(R.id.txt_sub_name);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }
}
