/*
 * Binds the view_mybook_header layout, whose TouchInterceptView root is also exposed as boxHeader
 * and which contains two sub-layouts. bind finds box_ad_banner and box_request by id and binds
 * each with its own binding class. The result therefore holds nested MybookHeaderBannerBinding and
 * MybookHeaderRequestBinding objects rather than plain views.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.mybook.TouchInterceptView;

public final class MybookHeaderBinding implements ViewBinding {
  @NonNull
  private final TouchInterceptView rootView;

  @NonNull
  public final MybookHeaderBannerBinding boxAdBanner;

  @NonNull
  public final TouchInterceptView boxHeader;

  @NonNull
  public final MybookHeaderRequestBinding boxRequest;

  private MybookHeaderBinding(@NonNull TouchInterceptView rootView,
      @NonNull MybookHeaderBannerBinding boxAdBanner, @NonNull TouchInterceptView boxHeader,
      @NonNull MybookHeaderRequestBinding boxRequest) {
    this.rootView = rootView;
    this.boxAdBanner = boxAdBanner;
    this.boxHeader = boxHeader;
    this.boxRequest = boxRequest;
  }

  @Override
  @NonNull
  public TouchInterceptView getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mybook_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_ad_banner;
      View boxAdBanner = rootView.findViewById(id);
      if (boxAdBanner == null) {
        break missingId;
      }
      // The banner subtree is bound before box_request is even looked up. A child missing inside
      // it makes MybookHeaderBannerBinding.bind throw with that inner id, not this method's error
      // path.
      MybookHeaderBannerBinding binding_boxAdBanner = MybookHeaderBannerBinding.bind(boxAdBanner);

      // The root serves as boxHeader. This cast also throws a ClassCastException for a root of
      // another type.
      TouchInterceptView boxHeader = (TouchInterceptView) rootView;

      id = R.id.box_request;
      View boxRequest = rootView.findViewById(id);
      if (boxRequest == null) {
        break missingId;
      }
      // The request subtree is handled the same way: its own bind requires box_request_card,
      // txt_count_request_card and a ConstraintLayout root.
      MybookHeaderRequestBinding binding_boxRequest = MybookHeaderRequestBinding.bind(boxRequest);

      return new MybookHeaderBinding((TouchInterceptView) rootView, binding_boxAdBanner, boxHeader,
          binding_boxRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
