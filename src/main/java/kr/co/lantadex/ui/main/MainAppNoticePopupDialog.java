/*
 * Shows a full-screen notice image described by a RemoteConfig passed in the fragment arguments,
 * together with a campaign key used for analytics. Once the view exists, Glide loads the image.
 * The listener set through setShowAppNoticePopupListener is called only after the image is ready,
 * and a failed load dismisses the dialog. Entry, close and see-more are each logged with the
 * campaign key when one is present. Back presses and outside touches do not cancel the dialog, so
 * it closes through its buttons, a failed load or a missing config.
 */
package kr.co.lantadex.ui.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.AppNoticePopupPayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.ui.base.BaseDialog;

public class MainAppNoticePopupDialog extends BaseDialog {

  public final static String REMOTE_CONFIG_KEY = "REMOTE_CONFIG_KEY";
  public final static String REMOTE_CONFIG_CAMPAIN_KEY = "REMOTE_CONFIG_CAMPAIN_KEY";

  @BindView(R.id.img_guide) ImageView imgGuide;

  /**
   * Values go into the argument Bundle, not fields, so they survive the fragment being recreated;
   * this is why the RemoteConfig must be Parcelable.
   */
  public static MainAppNoticePopupDialog newInstance(RemoteConfig remoteConfig, String campaignKey) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(REMOTE_CONFIG_KEY, remoteConfig);
    bundle.putString(REMOTE_CONFIG_CAMPAIN_KEY, campaignKey);

    MainAppNoticePopupDialog create = new MainAppNoticePopupDialog();
    create.setArguments(bundle);

    return create;
  }

  private RemoteConfig remoteConfig;
  private String campaignKey;

  public interface AppNoticePopupListener {
    void show();
  }

  private AppNoticePopupListener showListener;
  public void setShowAppNoticePopupListener(AppNoticePopupListener listener) {
    this.showListener = listener;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The frameless translucent style lets the layout cover the screen with no dialog title or
    // frame.
    setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.dialog_main_app_notice_popup, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Arguments are read here rather than in onCreate, so remoteConfig and campaignKey are null
    // until the view has been created.
    remoteConfig = getArguments().getParcelable(REMOTE_CONFIG_KEY);
    campaignKey = getArguments().getString(REMOTE_CONFIG_CAMPAIN_KEY);
    // With no config there is nothing to display, so the dialog closes at once; the entry event
    // below is still logged.
    if (remoteConfig == null) {
      dismiss();
    } else {
      Glide.with(this).load(remoteConfig.getImg())
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                Target<Drawable> target, boolean isFirstResource) {
              dismiss();
              // Returning false lets Glide carry on with its normal failure handling for the
              // target.
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              // The caller learns the popup is visible only once the image has arrived, never
              // while the popup is still blank.
              if (showListener != null) showListener.show();

              return false;
            }
          })
          .into(imgGuide);
    }

    logEvent("entry");
  }

  @Override public void onStart() {
    super.onStart();
    // Done in onStart because the dialog object exists by then. Blocking back presses and outside
    // touches leaves the buttons as the user's way out.
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
  }

  @OnClick(R.id.btn_cancel) void onClickCancel() {
    logEvent("close");
    dismiss();
  }

  @OnClick(R.id.btn_action) void onClickAction() {
    logEvent("seeMore");
    remoteConfig.startAction(appContext);
    dismiss();
  }

  private void logEvent(String action) {
    LoggerData data = new LoggerData("appNoticePopup", action);
    // Without a campaign key the event is logged with no payload.
    if (campaignKey != null) data.getData().addPayload(new AppNoticePopupPayload(campaignKey));
    AnalyticsLogger.log(data);
  }

}
