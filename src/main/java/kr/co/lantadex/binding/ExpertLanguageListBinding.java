/*
 * Binds the activity_expert_language_list layout, a RelativeLayout root holding an app bar, an add
 * button text and a RecyclerView. The inflate overloads delegate to bind, which finds the three
 * children by id, casts them, and builds an instance. A missing child makes bind throw a
 * NullPointerException carrying that id's resource name.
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

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;

public final class ExpertLanguageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RecyclerView list;

  private ExpertLanguageListBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull TextView btnAdd, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root is returned for bind; attachment,
    // if requested, happens next.
    View root = inflater.inflate(R.layout.activity_expert_language_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertLanguageListBinding bind(@NonNull View rootView) {
    // Remembers the id of the latest lookup, so a break leaves it pointing at the missing view.
    int id;
    // The views are checked in the order app_bar, btn_add, list; the first one absent is the one
    // reported.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = (TextView) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ExpertLanguageListBinding((RelativeLayout) rootView, appBar, btnAdd, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
