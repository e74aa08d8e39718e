/*
 * Binds view_appended_info_edit_item, exposing its RelativeLayout root and the single Input2Text
 * inside it. The inflate overloads create the layout and hand it to bind, which checks for the
 * input view and throws with its resource name if it is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class AppendedInfoEditItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout boxRoot;

  public final Input2Text inputAppendedInfo;

  private AppendedInfoEditItemBinding(RelativeLayout rootView,
      RelativeLayout boxRoot, Input2Text inputAppendedInfo) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.inputAppendedInfo = inputAppendedInfo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppendedInfoEditItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppendedInfoEditItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_appended_info_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppendedInfoEditItemBinding bind(View rootView) {
    int id;
    missingId: {
      // boxRoot is the root cast directly, so it can never be missing; only the input lookup below
      // can break out of the block.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.input_appended_info;
      Input2Text inputAppendedInfo = (Input2Text) rootView.findViewById(id);
      if (inputAppendedInfo == null) {
        break missingId;
      }

      return new AppendedInfoEditItemBinding((RelativeLayout) rootView, boxRoot, inputAppendedInfo);
    }
    // Reached only through a break, so id here is input_appended_info and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
