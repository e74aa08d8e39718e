/*
 * Binds the box_camera view of MasterCardGuideFragment so clicks reach onClickCamera through a
 * debouncing listener, and unbind detaches that listener. findRequiredView throws if the layout
 * lacks box_camera. unbind works once; a second call throws IllegalStateException because target
 * is already null.
 */
package kr.co.lantadex.ui.onboarding.signup.master;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MasterCardGuideFragment_ViewBinding implements Unbinder {
  private MasterCardGuideFragment target;

  private View viewBoxCamera;

  public MasterCardGuideFragment_ViewBinding(final MasterCardGuideFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.box_camera, "method 'onClickCamera'");
    viewBoxCamera = view;
    // The anonymous listener captures the target parameter, so the fragment stays reachable from
    // the view until the listener is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener releases the captured fragment, and nulling the view drops this
    // binding's hold on it.
    viewBoxCamera.setOnClickListener(null);
    viewBoxCamera = null;
  }
}
