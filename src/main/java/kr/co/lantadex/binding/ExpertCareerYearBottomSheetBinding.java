/*
 * Holds typed references to the career-year bottom sheet's views: a bottom button view, a
 * RecyclerView slider, a title and a year label. inflate creates the layout from its resource and
 * hands the root to bind. bind resolves each child by id in a fixed order and either constructs
 * the binding or throws, naming the first id that was not found. The root must be a
 * RelativeLayout, since bind casts it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton;

public final class ExpertCareerYearBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ExpertInduceBottomSheetButton boxBottom;

  @NonNull
  public final RecyclerView slider;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYear;

  private ExpertCareerYearBottomSheetBinding(@NonNull RelativeLayout root,
      @NonNull ExpertInduceBottomSheetButton boxBottom, @NonNull RecyclerView slider,
      @NonNull TextView txtTitle, @NonNull TextView txtYear) {
    this.root = root;
    this.boxBottom = boxBottom;
    this.slider = slider;
    this.txtTitle = txtTitle;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertCareerYearBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCareerYearBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it; the following branch adds it only on request.
    View root = inflater.inflate(R.layout.view_expert_career_year_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCareerYearBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the constructor call and falls through to the throw, with
    // id still set to that lookup's id.
    missingId: {
      id = R.id.box_bottom;
      ExpertInduceBottomSheetButton boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.slider;
      RecyclerView slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = rootView.findViewById(id);
      if (txtYear == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated layout's root is a RelativeLayout; any other root
      // type raises ClassCastException here.
      return new ExpertCareerYearBottomSheetBinding((RelativeLayout) rootView, boxBottom, slider,
          txtTitle, txtYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
