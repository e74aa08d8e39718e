/*
 * Holds typed references to the views of the job offer message screen: the bottom box, a closed
 * notice, the job offer header with its logo, title and button, the message list, the toolbar and
 * the custom JobOfferEditorView. The inflate methods inflate R.layout.activity_job_offer_messages
 * and give the root to bind. bind resolves each child by id in a fixed order and wraps the toolbar
 * view in a ToolbarLineBinding. It then builds the object, or throws with the first id it could
 * not find.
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

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.message.JobOfferEditorView;

public final class JobOfferMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxBottom;

  @NonNull
  public final TextView boxClosed;

  @NonNull
  public final RelativeLayout boxJobOffer;

  /**
   * Same instance as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final Button btnJobOffer;

  @NonNull
  public final CareerCompanyLogo imgCompany;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtJobOfferTitle;

  @NonNull
  public final JobOfferEditorView viewJobOfferEditor;

  private JobOfferMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxBottom, @NonNull TextView boxClosed,
      @NonNull RelativeLayout boxJobOffer, @NonNull RelativeLayout boxRoot,
      @NonNull Button btnJobOffer, @NonNull CareerCompanyLogo imgCompany,
      @NonNull RecyclerView list, @NonNull ToolbarLineBinding toolbar,
      @NonNull TextView txtJobOfferTitle, @NonNull JobOfferEditorView viewJobOfferEditor) {
    this.rootView = rootView;
    this.boxBottom = boxBottom;
    this.boxClosed = boxClosed;
    this.boxJobOffer = boxJobOffer;
    this.boxRoot = boxRoot;
    this.btnJobOffer = btnJobOffer;
    this.imgCompany = imgCompany;
    this.list = list;
    this.toolbar = toolbar;
    this.txtJobOfferTitle = txtJobOfferTitle;
    this.viewJobOfferEditor = viewJobOfferEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching only happens
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_job_offer_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferMessagesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.box_bottom;
      // findViewById searches the root and its descendants and casts on assignment, so a
      // box_bottom of another class throws ClassCastException instead of null.
      RelativeLayout boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_closed;
      TextView boxClosed = rootView.findViewById(id);
      if (boxClosed == null) {
        break missingId;
      }

      id = R.id.box_job_offer;
      RelativeLayout boxJobOffer = rootView.findViewById(id);
      if (boxJobOffer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class fails here with a ClassCastException
      // before the remaining lookups.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_job_offer;
      Button btnJobOffer = rootView.findViewById(id);
      if (btnJobOffer == null) {
        break missingId;
      }

      id = R.id.img_company;
      CareerCompanyLogo imgCompany = rootView.findViewById(id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the last two lookups, so if one of them fails this
      // object is simply dropped and the missing-id error is thrown.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_job_offer_title;
      TextView txtJobOfferTitle = rootView.findViewById(id);
      if (txtJobOfferTitle == null) {
        break missingId;
      }

      id = R.id.view_job_offer_editor;
      JobOfferEditorView viewJobOfferEditor = rootView.findViewById(id);
      if (viewJobOfferEditor == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; boxRoot and the rootView argument are the same
      // object.
      return new JobOfferMessagesBinding((RelativeLayout) rootView, boxBottom, boxClosed,
          boxJobOffer, boxRoot, btnJobOffer, imgCompany, list, binding_toolbar, txtJobOfferTitle,
          viewJobOfferEditor);
    }
    // id still holds the failed lookup, for example view_job_offer_editor if only that one is
    // absent, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
