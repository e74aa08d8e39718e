/*
 * Holds typed references to the views of the fragment_sharebook_memo_list layout: a
 * ConstraintLayout root, an empty-state group with image, title and message, a list and its
 * refresh layout. Callers get an instance from either inflate method, both of which end in bind,
 * or by calling bind on an existing view. bind resolves the six ids in the order the fields are
 * declared. It throws a NullPointerException naming the first id that is absent, so a returned
 * binding has no null field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class FragmentSharebookMemoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxEmpty;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtEmptyTitle;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private FragmentSharebookMemoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxEmpty, @NonNull ImageView imgEmpty, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView txtEmptyMessage,
      @NonNull TextView txtEmptyTitle) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.imgEmpty = imgEmpty;
    this.list = list;
    this.refresh = refresh;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtEmptyTitle = txtEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharebookMemoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharebookMemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below is the only place the root joins the parent. That
    // step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sharebook_memo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharebookMemoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_empty;
      // The assignment casts the found view to ConstraintLayout. A view with this id but of
      // another class throws ClassCastException rather than being reported as missing.
      ConstraintLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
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

      id = R.id.txt_empty_message;
      TextView txtEmptyMessage = rootView.findViewById(id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      id = R.id.txt_empty_title;
      TextView txtEmptyTitle = rootView.findViewById(id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSharebookMemoListBinding((ConstraintLayout) rootView, boxEmpty, imgEmpty,
          list, refresh, txtEmptyMessage, txtEmptyTitle);
    }
    // Lookups stop at the first absent id. If img_empty and txt_empty_title are both missing, id
    // is R.id.img_empty, because box_empty passed and the break comes before the later ids are
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
