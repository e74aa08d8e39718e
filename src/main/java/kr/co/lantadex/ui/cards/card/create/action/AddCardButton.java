/*
 * Floating action button that starts card capture. initialize must run before any tap: it stores
 * the fragment, dialog host, permission requester, team and sharebook, and registers the click
 * handler, and click then dereferences sharebook without a check. A tap notifies the optional
 * listener, stops with a guide dialog when a sharebook is over its stack count, requests camera
 * permission, and on grant opens the camera screen, first showing the team terms dialog when
 * needed. For sharebooks, a guide image is loaded into guideBitmap through Picasso.
 */
package kr.co.lantadex.ui.cards.card.create.action;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.log.team.TeamFromPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.camera.activity.CameraGuideActivity;
import kr.co.lantadex.ui.camera.activity.CreateCardActivity;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.validation.NetworkUtils;

public class AddCardButton extends DynamicActionButton {

  private RxPermissions permissionRequester;
  private BasePresenter.BaseView2 dialogShower;
  private Team team;
  private Sharebook sharebook;
  private OnClickButtonListener clickListener;
  private BaseGroup group;
  private Bitmap guideBitmap;
  /**
   * Kept in a field because Picasso holds a Target only weakly; a local target could be collected
   * before the image arrives.
   */
  private Target guideTarget;
  private RemoteConfig remoteConfig;

  public AddCardButton(Context context) {
    super(context);
    this.context = context;
  }

  public AddCardButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public AddCardButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public void initialize(BaseFragment fragment, BasePresenter.BaseView2 dialogShower, RxPermissions permissionRequester,
      Team team, Sharebook sharebook, OnClickButtonListener onClickButtonListener) {
    super.initialize(fragment);
    this.dialogShower = dialogShower;
    this.permissionRequester = permissionRequester;
    this.team = team;
    this.sharebook = sharebook;
    this.clickListener = onClickButtonListener;
    // Only sharebooks fetch the sbFabNotice remote-config image.
    if (Sharebook.isSharebook(sharebook.getId())) {
      setGuideDrawable("sbFabNotice");
    }
    // Registering again replaces the earlier listener, so a second initialize still leaves a
    // single handler.
    setOnClickListener(this::handleClick);
  }

  private void handleClick(View v) {
    click();
  }

  public void click() {
    // The listener fires on every tap, before the stack check, so it is notified even when the tap
    // is then blocked.
    if (clickListener != null) {
      clickListener.onClickButton();
    }

    if (sharebook.isSharebook()) {
      // A sharebook over its stack count stops here: the guide dialog is shown and no permission
      // is requested.
      if (sharebook.isStackOver()) {
        showStackOverDialog(team);
        return;
      }
    } else {
      // The scan event is logged only for non-sharebook taps.
      LogHelper.log("scan", "main" ,"fab");
    }

    // The grant result comes back later through onPermissionResult as true or false.
    PermissionUtils.requestPermissions(permissionRequester, dialogShower,
        (Boolean granted) -> onPermissionResult(granted), new String[]{Manifest.permission.CAMERA});
  }


  private void onPermissionResult(Boolean granted) {
    // 네트워크 없으면 안열리도록
    if (!NetworkUtils.isOnline(context)) {
      return;
    }

    if (granted) {
      List<Team> teams = TeamService.findAll();
      // The terms dialog is skipped when the policy was already agreed or no team is stored.
      if (SessionPreferences.TEAMBOOK_POLICY_AGREE() || teams.isEmpty()) {
        startCardCreation();
      } else {
        TeamTermsDialog dialog = new TeamTermsDialog();
        // Card creation starts on any dismissal of the terms dialog, whichever way it was closed.
        dialog.setOnDismissListener(dialog1 -> onTermsDismissed(dialog1));
        dialogShower.showDialog(dialog);
      }
    } else {
      // A denied permission shows the rationale dialog instead, passing 101 through unchanged.
      PermissionUtils.showRationalDialog(context, 101);
    }
  }

  private void onTermsDismissed(DialogInterface dialog) {
    startCardCreation();
  }

  private void setGuideDrawable(String configName) {
    remoteConfig = RemoteConfigManager.getConfig(configName);
    guideTarget = new Target() {
      @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Only a successful load sets guideBitmap; a failure leaves it as it was.
        guideBitmap = bitmap;
      }

      @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
      }

      @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
      }
    };

    // The load is asynchronous, so taps can happen before the bitmap arrives.
    Picasso.get().load(remoteConfig.getImg()).into(guideTarget);
  }

  private void startCardCreation() {
    boolean guide = SessionPreferences.CAMERA_GUIDE();
    final Class<?> cameraActivityClass;
    // With CAMERA_GUIDE set, the guide screen opens instead of the card screen.
    cameraActivityClass = guide ? CameraGuideActivity.class : CreateCardActivity.class;

    Intent intent = new Intent(context, cameraActivityClass)
        .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebook.getId());

    ActivityStarter.startActivity(context, intent);
  }

  private void showStackOverDialog(Team team) {
    TeamProductGuideDialog.newInstance(
        ResourceUtil.getString(R.string.team_product_guide_dialog_title_to_save_over_available_basic_stack_count),
        ResourceUtil.getString(R.string.team_product_guide_dialog_message_to_save_over_available_basic_stack_count),
        team, "teambookDetail", new TeamFromPayload("camera"))
        .show(fragment.getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
  }

  public interface OnClickButtonListener {
    void onClickButton();
  }

  public void setGroup(BaseGroup group) {
    this.group = group;
  }
}
