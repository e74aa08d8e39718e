/*
 * Binds the industry item layout used in expert search, a RelativeLayout holding an industry text
 * and a sub-industry text. inflate builds the tree and bind resolves both texts, throwing with the
 * id of the first one it cannot find.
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

import kr.co.lantadex.R;

/**
 * ViewBinding implementation for {@code R.layout.view_expert_search_industry_item}.
 */
public final class ExpertSearchIndustryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final TextView txtIndustry;

  @NonNull
  public final TextView txtSubIndustry;

  private ExpertSearchIndustryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull TextView txtIndustry,
      @NonNull TextView txtSubIndustry) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.txtIndustry = txtIndustry;
    this.txtSubIndustry = txtSubIndustry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchIndustryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchIndustryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.view_expert_search_industry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchIndustryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is still unassigned here. The compiler allows this because every break below follows an
      // assignment to id, so the name lookup after the block always has a definite value.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.txt_industry;
      TextView txtIndustry = rootView.findViewById(id);
      if (txtIndustry == null) {
        break missingId;
      }

      // The lookups run in the order txt_industry, then txt_subIndustry, so if both are absent
      // only txt_industry is reported.
      id = R.id.txt_subIndustry;
      TextView txtSubIndustry = rootView.findViewById(id);
      if (txtSubIndustry == null) {
        break missingId;
      }

      return new ExpertSearchIndustryItemBinding((RelativeLayout) rootView, boxRoot, txtIndustry,
          txtSubIndustry);
    }
    // Reached only through a break, and reports the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
