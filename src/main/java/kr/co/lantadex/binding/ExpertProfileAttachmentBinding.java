/*
 * Binds the attachment section: a ConstraintLayout root with a big button, a RecyclerView list and
 * a tab title. Both inflate overloads produce the root and call bind. bind looks up the three
 * children in order and fails fast with a NullPointerException naming the first missing id.
 * Because lookups are scoped to rootView, the ids btn_empty and list resolve to this section's own
 * views.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.profile.ProfileTabTitle;

import kr.co.lantadex.R;

public final class ExpertProfileAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProfileTabTitle titleAttachment;

  private ExpertProfileAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnEmpty, @NonNull RecyclerView list,
      @NonNull ProfileTabTitle titleAttachment) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.list = list;
    this.titleAttachment = titleAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no attaching.
   */
  @NonNull
  public static ExpertProfileAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching. The branch below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.view_expert_profile_attachment, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // The order btn_empty, list, title_attachment decides which id is reported when several are
      // missing.
      id = R.id.btn_empty;
      BigButton btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_attachment;
      ProfileTabTitle titleAttachment = rootView.findViewById(id);
      if (titleAttachment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all three lookups succeed.
      return new ExpertProfileAttachmentBinding((ConstraintLayout) rootView, btnEmpty, list,
          titleAttachment);
    }
    // Example: with btn_empty and list found but title_attachment missing, id is
    // R.id.title_attachment, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
