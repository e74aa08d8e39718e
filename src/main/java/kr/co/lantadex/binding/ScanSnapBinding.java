/*
 * Wraps the root of activity_scansnap together with its app bar, scanner list and scanning card.
 * inflate builds the layout and hands it to bind, which looks each view up by id and either
 * returns an instance whose fields are all non-null or throws.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.more.scansnap.view.ScannerListView;
import kr.co.lantadex.ui.more.scansnap.view.ScanningCardView;

public final class ScanSnapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appbar;

  @NonNull
  public final ScannerListView boxScannerList;

  @NonNull
  public final ScanningCardView boxScanningCard;

  private ScanSnapBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appbar,
      @NonNull ScannerListView boxScannerList, @NonNull ScanningCardView boxScanningCard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.boxScannerList = boxScannerList;
    this.boxScanningCard = boxScanningCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching
    // happens below. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_scansnap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanSnapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first miss breaks out with id still holding that view's
    // id, so the message names exactly the first absent view and later ones are not checked.
    missingId: {
      id = R.id.appbar;
      AppBar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.box_scanner_list;
      ScannerListView boxScannerList = rootView.findViewById(id);
      if (boxScannerList == null) {
        break missingId;
      }

      id = R.id.box_scanning_card;
      ScanningCardView boxScanningCard = rootView.findViewById(id);
      if (boxScanningCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-id error.
      return new ScanSnapBinding((RelativeLayout) rootView, appbar, boxScannerList, boxScanningCard
          );
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
