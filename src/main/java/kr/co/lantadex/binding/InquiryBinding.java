/*
 * Holds typed references to the activity_inquiry layout: email and multi-line content inputs, an
 * add image button with a name label and a delete icon, a RecyclerView list, a guide text, a send
 * button and an included line toolbar. Both inflate overloads hand the tree to bind, which casts
 * the root into boxRoot, finds each required child by id, binds the toolbar through
 * ToolbarLineBinding and constructs the instance. A missing child causes a NullPointerException
 * naming its resource, so a returned instance has every field set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Text;
import com.dranotra.designsystem.component.input2.Input2TextMulti;

import kr.co.lantadex.R;

public final class InquiryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also stored in boxRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from a cast of the root view rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final LinearLayout btnAddImage;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Input2TextMulti inputContent;

  @NonNull
  public final Input2Text inputEmail;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding for the included toolbar; reach its children through this object.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtImageName;

  /**
   * Private; bind is the only caller, and it passes only views it has checked.
   */
  private InquiryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxRoot,
      @NonNull LinearLayout btnAddImage, @NonNull ImageView btnDelete,
      @NonNull Button btnSend, @NonNull Input2TextMulti inputContent,
      @NonNull Input2Text inputEmail, @NonNull RecyclerView list,
      @NonNull ToolbarLineBinding toolbar, @NonNull TextView txtGuide,
      @NonNull TextView txtImageName) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.btnAddImage = btnAddImage;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.inputContent = inputContent;
    this.inputEmail = inputEmail;
    this.list = list;
    this.toolbar = toolbar;
    this.txtGuide = txtGuide;
    this.txtImageName = txtImageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false, and the view is added manually when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryBinding bind(@NonNull View rootView) {
    int id;
    // No break can occur before id is first assigned, so id is always set when the code after the
    // block reads it.
    missingId: {
      // This cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any id is checked.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_add_image;
      LinearLayout btnAddImage = rootView.findViewById(id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.input_content;
      Input2TextMulti inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_email;
      Input2Text inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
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
      // Once the include's root is found, ToolbarLineBinding.bind resolves its children; txt_guide
      // and txt_image_name are checked after this step.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_image_name;
      TextView txtImageName = rootView.findViewById(id);
      if (txtImageName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new InquiryBinding((RelativeLayout) rootView, boxRoot, btnAddImage, btnDelete,
          btnSend, inputContent, inputEmail, list, binding_toolbar, txtGuide, txtImageName);
    }
    // Reached only by a break; the message names the first missing id in lookup order, for example
    // btn_add_image if both it and list are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
