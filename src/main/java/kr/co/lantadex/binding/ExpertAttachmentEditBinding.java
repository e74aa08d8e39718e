/*
 * Holds typed references to every view in the activity_expert_attachment_edit layout, so callers
 * can reach them without looking them up by id. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up each of the twenty child ids in a fixed order and builds the instance
 * only when every one is found; otherwise it throws. Every field is final and non-null once built,
 * and getRoot returns the same root that bind was given.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

/**
 * Instances come only from bind, because the constructor is private, so a binding never exists
 * with a view left unresolved.
 */
public final class ExpertAttachmentEditBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it stays private and is reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout boxFile;

  @NonNull
  public final ConstraintLayout boxFileAddInducement;

  /**
   * A ConstraintLayout Group draws nothing of its own; changing its visibility applies to the
   * views it references, so the whole empty-file state can be shown or hidden through this one
   * field.
   */
  @NonNull
  public final Group boxFileEmpty;

  @NonNull
  public final ConstraintLayout boxFileInformation;

  @NonNull
  public final ScrollView boxScrollView;

  @NonNull
  public final LinearLayout boxUrl;

  @NonNull
  public final LinearLayout boxUrlContents;

  @NonNull
  public final TextView btnAddUrl;

  @NonNull
  public final TextView btnDeleteFile;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final Input2Text inputUrl1;

  @NonNull
  public final Input2Text inputUrl2;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final TextView txtFileAddInducementDescription;

  @NonNull
  public final TextView txtFileAddTitle;

  @NonNull
  public final TextView txtFileDescription;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtFileTitle;

  @NonNull
  public final TextView txtUrlTitle;

  /**
   * Stores the arguments without checking them, because its only caller, bind, has already
   * confirmed that each one is non-null.
   */
  private ExpertAttachmentEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ConstraintLayout boxFile, @NonNull ConstraintLayout boxFileAddInducement,
      @NonNull Group boxFileEmpty, @NonNull ConstraintLayout boxFileInformation,
      @NonNull ScrollView boxScrollView, @NonNull LinearLayout boxUrl,
      @NonNull LinearLayout boxUrlContents, @NonNull TextView btnAddUrl,
      @NonNull TextView btnDeleteFile, @NonNull ImageView imgFile, @NonNull Input2Text inputUrl1,
      @NonNull Input2Text inputUrl2, @NonNull ColorProgressBar progressBar,
      @NonNull TextView txtFileAddInducementDescription, @NonNull TextView txtFileAddTitle,
      @NonNull TextView txtFileDescription, @NonNull TextView txtFileName,
      @NonNull TextView txtFileTitle, @NonNull TextView txtUrlTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxFile = boxFile;
    this.boxFileAddInducement = boxFileAddInducement;
    this.boxFileEmpty = boxFileEmpty;
    this.boxFileInformation = boxFileInformation;
    this.boxScrollView = boxScrollView;
    this.boxUrl = boxUrl;
    this.boxUrlContents = boxUrlContents;
    this.btnAddUrl = btnAddUrl;
    this.btnDeleteFile = btnDeleteFile;
    this.imgFile = imgFile;
    this.inputUrl1 = inputUrl1;
    this.inputUrl2 = inputUrl2;
    this.progressBar = progressBar;
    this.txtFileAddInducementDescription = txtFileAddInducementDescription;
    this.txtFileAddTitle = txtFileAddTitle;
    this.txtFileDescription = txtFileDescription;
    this.txtFileName = txtFileName;
    this.txtFileTitle = txtFileTitle;
    this.txtUrlTitle = txtUrlTitle;
  }

  /**
   * Returns the outer view handed to bind, not one of its children; for this layout that root must
   * be a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With a null parent the inflater
   * builds no LayoutParams for the root's layout_ attributes, so the container the root is later
   * added to decides its size.
   */
  @NonNull
  public static ExpertAttachmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets LayoutParams that suit that parent;
   * attaching is done by hand afterwards. attachToParent set to true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static ExpertAttachmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expert_attachment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added, so a missing view throws while the
    // root is still attached to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, and the ids are checked in the
   * order below, so the reported id is the first one missing. Example: if both box_url and
   * txt_url_title are absent, box_url is checked first and is the one named.
   */
  @NonNull
  public static ExpertAttachmentEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_file;
      ConstraintLayout boxFile = rootView.findViewById(id);
      if (boxFile == null) {
        break missingId;
      }

      id = R.id.box_file_add_inducement;
      ConstraintLayout boxFileAddInducement = rootView.findViewById(id);
      if (boxFileAddInducement == null) {
        break missingId;
      }

      id = R.id.box_file_empty;
      Group boxFileEmpty = rootView.findViewById(id);
      if (boxFileEmpty == null) {
        break missingId;
      }

      id = R.id.box_file_information;
      ConstraintLayout boxFileInformation = rootView.findViewById(id);
      if (boxFileInformation == null) {
        break missingId;
      }

      id = R.id.box_scroll_view;
      ScrollView boxScrollView = rootView.findViewById(id);
      if (boxScrollView == null) {
        break missingId;
      }

      id = R.id.box_url;
      LinearLayout boxUrl = rootView.findViewById(id);
      if (boxUrl == null) {
        break missingId;
      }

      id = R.id.box_url_contents;
      LinearLayout boxUrlContents = rootView.findViewById(id);
      if (boxUrlContents == null) {
        break missingId;
      }

      id = R.id.btn_add_url;
      TextView btnAddUrl = rootView.findViewById(id);
      if (btnAddUrl == null) {
        break missingId;
      }

      id = R.id.btn_delete_file;
      TextView btnDeleteFile = rootView.findViewById(id);
      if (btnDeleteFile == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = rootView.findViewById(id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.input_url_1;
      Input2Text inputUrl1 = rootView.findViewById(id);
      if (inputUrl1 == null) {
        break missingId;
      }

      id = R.id.input_url_2;
      Input2Text inputUrl2 = rootView.findViewById(id);
      if (inputUrl2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_file_add_inducement_description;
      TextView txtFileAddInducementDescription = rootView.findViewById(id);
      if (txtFileAddInducementDescription == null) {
        break missingId;
      }

      id = R.id.txt_file_add_title;
      TextView txtFileAddTitle = rootView.findViewById(id);
      if (txtFileAddTitle == null) {
        break missingId;
      }

      id = R.id.txt_file_description;
      TextView txtFileDescription = rootView.findViewById(id);
      if (txtFileDescription == null) {
        break missingId;
      }

      id = R.id.txt_file_name;
      TextView txtFileName = rootView.findViewById(id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txt_file_title;
      TextView txtFileTitle = rootView.findViewById(id);
      if (txtFileTitle == null) {
        break missingId;
      }

      id = R.id.txt_url_title;
      TextView txtUrlTitle = rootView.findViewById(id);
      if (txtUrlTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast then needs the root to be a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ExpertAttachmentEditBinding((ConstraintLayout) rootView, appBar, boxFile,
          boxFileAddInducement, boxFileEmpty, boxFileInformation, boxScrollView, boxUrl,
          boxUrlContents, btnAddUrl, btnDeleteFile, imgFile, inputUrl1, inputUrl2, progressBar,
          txtFileAddInducementDescription, txtFileAddTitle, txtFileDescription, txtFileName,
          txtFileTitle, txtUrlTitle);
    }
    // Turns the numeric id into its package:id/entry name so that the message names the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
