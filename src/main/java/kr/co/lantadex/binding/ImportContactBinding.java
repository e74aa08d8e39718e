/*
 * Gives typed access to the activity_import_contact layout: an import button with its label, a
 * RecyclerView list, an included toolbar and a SearchToolbar. The inflate methods end in bind,
 * which resolves each required child by id, binds the toolbar include through ToolbarBinding and
 * builds the instance. If a child is missing, it throws a NullPointerException naming that
 * resource, so a returned instance has no null fields.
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

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.SearchToolbar;

public final class ImportContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnImport;

  @NonNull
  public final RecyclerView list;

  /**
   * The included toolbar, wrapped in its own ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * A separate view from toolbar, found by its own id, toolbar_search.
   */
  @NonNull
  public final SearchToolbar toolbarSearch;

  @NonNull
  public final TextView txtImport;

  /**
   * Private; bind constructs it only after checking every view.
   */
  private ImportContactBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnImport,
      @NonNull RecyclerView list, @NonNull ToolbarBinding toolbar,
      @NonNull SearchToolbar toolbarSearch, @NonNull TextView txtImport) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.list = list;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.txtImport = txtImport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_import_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportContactBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a break carries the missing id to the code
    // after the block.
    missingId: {
      id = R.id.btn_import;
      RelativeLayout btnImport = rootView.findViewById(id);
      if (btnImport == null) {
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
      // ToolbarBinding.bind resolves the include's children; the search toolbar and label are
      // checked only after this step.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_search;
      SearchToolbar toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.txt_import;
      TextView txtImport = rootView.findViewById(id);
      if (txtImport == null) {
        break missingId;
      }

      // The root is cast only here; this throws ClassCastException if it is not a RelativeLayout.
      return new ImportContactBinding((RelativeLayout) rootView, btnImport, list, binding_toolbar,
          toolbarSearch, txtImport);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
