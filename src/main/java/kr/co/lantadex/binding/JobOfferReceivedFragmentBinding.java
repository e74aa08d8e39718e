/*
 * Exposes the views of the R.layout.fragment_job_offer_received layout as typed final fields under
 * a RelativeLayout root. One included sub-layout is wrapped in its own JobOfferItemBinding rather
 * than held as a View. inflate creates the tree and passes its root to bind. bind looks up every
 * child in a fixed order, binds the included layout as soon as it is found, and builds this
 * binding only when no lookup came back null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class JobOfferReceivedFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxEmpty;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this field's own fields.
   */
  @NonNull
  public final JobOfferItemBinding boxJobOfferGuide;

  @NonNull
  public final ConstraintLayout boxStatus;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEmptyDescription;

  @NonNull
  public final TextView txtEmptyTitle;

  @NonNull
  public final TextView txtStatus;

  private JobOfferReceivedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxEmpty, @NonNull JobOfferItemBinding boxJobOfferGuide,
      @NonNull ConstraintLayout boxStatus, @NonNull TextView btnEditProfile,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh, @NonNull TextView txtCount,
      @NonNull TextView txtEmptyDescription, @NonNull TextView txtEmptyTitle,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.boxJobOfferGuide = boxJobOfferGuide;
    this.boxStatus = boxStatus;
    this.btnEditProfile = btnEditProfile;
    this.list = list;
    this.refresh = refresh;
    this.txtCount = txtCount;
    this.txtEmptyDescription = txtEmptyDescription;
    this.txtEmptyTitle = txtEmptyTitle;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params while keeping root
    // as the inflated view. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_job_offer_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferReceivedFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Ten lookups in field order. If box_status is absent, id is R.id.box_status and the message
    // names it, though the nested binding for box_job_offer_guide was already built and is
    // dropped.
    missingId: {
      id = R.id.box_empty;
      LinearLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_job_offer_guide;
      // Fetched as a plain View because it is handed to JobOfferItemBinding.bind, which works from
      // the included layout's root.
      View boxJobOfferGuide = rootView.findViewById(id);
      if (boxJobOfferGuide == null) {
        break missingId;
      }
      // This call sits outside the null checks that lead to the message below, so any exception it
      // throws leaves this method as is.
      JobOfferItemBinding binding_boxJobOfferGuide = JobOfferItemBinding.bind(boxJobOfferGuide);

      id = R.id.box_status;
      ConstraintLayout boxStatus = rootView.findViewById(id);
      if (boxStatus == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      TextView btnEditProfile = rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_empty_description;
      TextView txtEmptyDescription = rootView.findViewById(id);
      if (txtEmptyDescription == null) {
        break missingId;
      }

      id = R.id.txt_empty_title;
      TextView txtEmptyTitle = rootView.findViewById(id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the nested binding is stored in place of the raw
      // included view.
      return new JobOfferReceivedFragmentBinding((RelativeLayout) rootView, boxEmpty,
          binding_boxJobOfferGuide, boxStatus, btnEditProfile, list, refresh, txtCount,
          txtEmptyDescription, txtEmptyTitle, txtStatus);
    }
    // getResourceName gives the package-qualified name, so the message ends like
    // "kr.co.lantadex:id/txt_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
