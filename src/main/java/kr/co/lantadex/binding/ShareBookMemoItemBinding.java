/*
 * Binds the share-book memo item layout: a ConstraintLayout root holding one TeamBookMemoList.
 * inflate inflates without attaching, adds the view to the parent when asked, and binds it. bind
 * throws a NullPointerException naming rds_memo when that view is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.teambook.TeamBookMemoList;

import kr.co.lantadex.R;

public final class ShareBookMemoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child bound, and it is found under the root by the id rds_memo.
   */
  @NonNull
  public final TeamBookMemoList rdsMemo;

  private ShareBookMemoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamBookMemoList rdsMemo) {
    this.rootView = rootView;
    this.rdsMemo = rdsMemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookMemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookMemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent set to true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_sharebook_memo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookMemoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, id is always rds_memo when the block breaks.
      id = R.id.rds_memo;
      TeamBookMemoList rdsMemo = rootView.findViewById(id);
      if (rdsMemo == null) {
        break missingId;
      }

      // The root is cast only after the memo list is found, so a missing memo is reported before a
      // wrong root type could throw.
      return new ShareBookMemoItemBinding((ConstraintLayout) rootView, rdsMemo);
    }
    // The resource name of the missing id is added to the message, so the failure points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
