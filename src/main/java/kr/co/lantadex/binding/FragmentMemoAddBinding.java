/*
 * Binds the fragment_memo_add layout, a RelativeLayout root with a member-notice box and text, an
 * add control, a memo text input and an included toolbar. The toolbar's views are exposed through
 * a nested ToolbarLineBinding. inflate builds the tree and passes it to bind, which resolves each
 * view by id in order and throws on the first one that is missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class FragmentMemoAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxMemoNotiMember;

  /**
   * Declared as TextView, so the add control is a text view with the id btn_add rather than a
   * Button subclass.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EditText inputMemo;

  /**
   * Nested binding for the included toolbar layout rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtMemoNotiMember;

  private FragmentMemoAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxMemoNotiMember, @NonNull TextView btnAdd,
      @NonNull EditText inputMemo, @NonNull ToolbarLineBinding toolbar,
      @NonNull TextView txtMemoNotiMember) {
    this.rootView = rootView;
    this.boxMemoNotiMember = boxMemoNotiMember;
    this.btnAdd = btnAdd;
    this.inputMemo = inputMemo;
    this.toolbar = toolbar;
    this.txtMemoNotiMember = txtMemoNotiMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; when attachToParent is true the
    // root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_memo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_memo_noti_member;
      LinearLayout boxMemoNotiMember = rootView.findViewById(id);
      if (boxMemoNotiMember == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.input_memo;
      EditText inputMemo = rootView.findViewById(id);
      if (inputMemo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View; only its presence is checked before ToolbarLineBinding.bind
      // resolves its contents.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before txt_memo_noti_member is checked, so an error inside the
      // toolbar layout is reported first even if that later view is also missing.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_memo_noti_member;
      TextView txtMemoNotiMember = rootView.findViewById(id);
      if (txtMemoNotiMember == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed; a root of another
      // type throws ClassCastException at this point.
      return new FragmentMemoAddBinding((RelativeLayout) rootView, boxMemoNotiMember, btnAdd,
          inputMemo, binding_toolbar, txtMemoNotiMember);
    }
    // Reached only through a break, with id naming the first view that was not found, for example
    // R.id.input_memo when the memo input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
