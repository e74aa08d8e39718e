/*
 * Settings screen for linking and unlinking social logins (Naver, Google, Facebook, Apple), one
 * toggle row for each. Toggles start checked for the providers in the server-loaded oauth list.
 * Switching one on starts that provider's login through IntegrationManager, which reports back
 * through onSuccess or onFail. Switching one off asks for confirmation, logs out of the provider
 * and deletes the link on the server. offView disables every toggle while an operation runs, and
 * onView turns them back on. The local oauths list is kept in step with the server so the password
 * check can count the linked accounts.
 */
package kr.co.lantadex.ui.settings.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.dranotra.designsystem.component.listmenu.ListMenuItem.LeftArgument;
import com.dranotra.designsystem.component.listmenu.ListMenuItem.RightArgument.Toggle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.common.listener.OauthCallback;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragment;
import kr.co.lantadex.ui.social.integration.Provider;
import kr.co.lantadex.ui.social.integration.IntegrationManager;
import kr.co.lantadex.ui.social.integration.SocialIntegration;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.functions.Action0;

/**
 * SNS 연동 Fragment
 */
public class ConnectSnsFragment extends BaseFragment implements OauthCallback {
  /**
   * Each row's right side holds one of the Toggle objects below; changes to a toggle reach the row
   * only when applyToggleArguments runs.
   */
  @BindView(R.id.box_naver)
  ListMenuItem boxNaver;

  @BindView(R.id.box_google)
  ListMenuItem boxGoogle;

  @BindView(R.id.box_facebook)
  ListMenuItem boxFacebook;

  @BindView(R.id.box_apple)
  ListMenuItem boxApple;

  @BindString(R.string.settings_connect_sns_success)
  String successMessage;

  OauthHelper oauthSaver;

  AccountHelper oauthHelper;

  /**
   * Created in onViewCreated, which the fragment lifecycle runs before onStart, onStop and
   * onActivityResult use it.
   */
  private IntegrationManager integrationManager;
  /**
   * Set when loading finishes; canToggleProvider and the connect and disconnect callbacks read and
   * change it.
   */
  private List<Oauth> oauths;
  private final Toggle naverToggle = new Toggle();
  private final Toggle googleToggle = new Toggle();
  private final Toggle facebookToggle = new Toggle();
  private final Toggle appleToggle = new Toggle();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View contentView = inflater.inflate(R.layout.fragment_connect_sns, container, false);
    ButterKnife.bind(this, contentView);

    setupToolbar(contentView);
    // Sets only the icon and title of each row; the toggles are attached in bindToggleListeners.
    initFields();
    return contentView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initIntegrationManager();
    bindToggleListeners();
    loadOauths();
  }

  /**
   * The lifecycle and activity-result calls are forwarded so the provider login flows get them.
   */
  @Override
  public void onStart() {
    super.onStart();
    integrationManager.onActivityStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    integrationManager.onActivityStop();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    integrationManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void setDefaultToolbar() {
    super.setDefaultToolbar();
    setToolbarTitle(R.string.settings_connect_sns);
  }

  private void initFields() {
    boxNaver.setLeftArgument(new LeftArgument.TitleWithIcon(
        ContextCompat.getDrawable(context, R.drawable.image_brand_naver_color),
        getString(R.string.word_naver),
        false
    ));

    boxGoogle.setLeftArgument(new LeftArgument.TitleWithIcon(
        ContextCompat.getDrawable(context, R.drawable.image_brand_google_color),
        getString(R.string.word_google),
        false
    ));

    boxFacebook.setLeftArgument(new LeftArgument.TitleWithIcon(
        ContextCompat.getDrawable(context, R.drawable.image_brand_facebook_color),
        getString(R.string.word_facebook),
        false
    ));

    boxApple.setLeftArgument(new LeftArgument.TitleWithIcon(
        ContextCompat.getDrawable(context, R.drawable.image_brand_apple_color),
        getString(R.string.word_apple),
        false
    ));
  }

  private void initIntegrationManager() {
    integrationManager = new IntegrationManager(this, this);
  }

  private void bindToggleListeners() {
    // The listener is a Kotlin function, so each handler returns Unit.INSTANCE.
    naverToggle.setToggleChangeListener(isOn -> onNaverToggleChanged(isOn));
    googleToggle.setToggleChangeListener(isOn -> onGoogleToggleChanged(isOn));
    facebookToggle.setToggleChangeListener(isOn -> onFacebookToggleChanged(isOn));
    appleToggle.setToggleChangeListener(isOn -> onAppleToggleChanged(isOn));
    applyToggleArguments();
  }

  private Unit onNaverToggleChanged(Boolean isOn) {
    toggleNaver(isOn.booleanValue());
    return Unit.INSTANCE;
  }

  private Unit onGoogleToggleChanged(Boolean isOn) {
    toggleGoogle(isOn.booleanValue());
    return Unit.INSTANCE;
  }

  private Unit onFacebookToggleChanged(Boolean isOn) {
    toggleFacebook(isOn.booleanValue());
    return Unit.INSTANCE;
  }

  private Unit onAppleToggleChanged(Boolean isOn) {
    toggleApple(isOn.booleanValue());
    return Unit.INSTANCE;
  }

  /**
   * Re-passes the toggle objects to their rows so changed checked or clickable state is applied.
   */
  private void applyToggleArguments() {
    boxNaver.setRightArgument(naverToggle);
    boxGoogle.setRightArgument(googleToggle);
    boxFacebook.setRightArgument(facebookToggle);
    boxApple.setRightArgument(appleToggle);
  }

  private void loadOauths() {
    offView();
    subscription.add(oauthHelper.getOauths()
        .subscribe(
            this::onOauthsLoaded,
            this::onLoadOauthsError
        )
    );
  }

  /**
   * Turns the view back on, then checks the toggle of each linked provider; provider names that
   * setProviderChecked does not handle are skipped.
   */
  private void onOauthsLoaded(final List<Oauth> oauths) {
    onView();
    this.oauths = oauths;

    boolean hasLoginFacebook = false;

    for (Oauth oauth : oauths) {
      setProviderChecked(oauth.getProvider(), true);
      // Once a facebook entry is found the flag stays true for the rest of the loop.
      if (!hasLoginFacebook) {
        hasLoginFacebook = "facebook".equals(oauth.getProvider());
      }
    }

    //facebook으로 로그인한 사용자의 경우, facebook을 노출한다.
    if (hasLoginFacebook) {
      // The Facebook row is only ever made visible here, for users with a facebook link.
      boxFacebook.setVisibility(View.VISIBLE);
    }
  }

  private void onLoadOauthsError(Throwable e) {
    ErrorHandler.failToast(e, view);
  }

  //===========================================================
  // NAVER
  //===========================================================
  private void toggleNaver(boolean checked) {
    // On failure the toggle state has already been set back or a dialog is shown, so the method
    // just returns.
    if (!canToggleProvider("naver", checked)) {
      return;
    }

    SocialIntegration integration = integrationManager.findIntegration(
        Provider.NAVER
    );

    // Disables all toggles until a login callback, a disconnect result or a cancel calls onView.
    offView();

    if (checked) {
      integration.login();
    } else {
      confirmDisconnect("naver", () -> disconnectNaver(integration));
    }
  }

  private void disconnectNaver(final SocialIntegration integration) {
    // Naver logout runs on an IO thread and its result comes back on the main thread; the other
    // providers log out on the calling thread.
    subscription.add(RxThreadUtils.runOnIOThreadObservable(() -> logoutIntegration(integration))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            this::onNaverLogoutDone,
            this::onNaverLogoutError
        )
    );
  }

  private static void logoutIntegration(final SocialIntegration integration) {
    integration.logout();
  }

  private void onNaverLogoutDone(final Boolean isSuccess) {
    deleteOauth("naver");
  }

  /**
   * The server link is deleted even when the Naver logout fails.
   */
  private void onNaverLogoutError(final Throwable e) {
    e.printStackTrace();
    deleteOauth("naver");
  }

  //===========================================================
  // GOOGLE
  //===========================================================
  private void toggleGoogle(boolean checked) {
    if (!canToggleProvider("google_plus", checked)) {
      return;
    }

    SocialIntegration integration = integrationManager.findIntegration(
        Provider.GOOGLE_PLUS
    );

    offView();

    if (checked) {
      integration.login();
    } else {
      confirmDisconnect("google_plus", () -> disconnectGoogle(integration));
    }
  }

  private void disconnectGoogle(final SocialIntegration integration) {
    integration.logout();
    deleteOauth("google_plus");
  }

  //===========================================================
  // FACEBOOK
  //===========================================================
  private void toggleFacebook(boolean checked) {
    if (!canToggleProvider("facebook", checked)) {
      return;
    }

    SocialIntegration integration = integrationManager.findIntegration(
        Provider.FACEBOOK
    );

    offView();

    if (checked) {
      integration.login();
    } else {
      confirmDisconnect("facebook", () -> disconnectFacebook(integration));
    }
  }

  private void disconnectFacebook(final SocialIntegration integration) {
    integration.logout();
    deleteOauth("facebook");
  }

  //===========================================================
  // APPLE
  //===========================================================
  private void toggleApple(boolean checked) {
    if (!canToggleProvider("apple", checked)) {
      return;
    }

    SocialIntegration integration = integrationManager.findIntegration(Provider.APPLE);
    // Only Apple checks for a missing integration; it returns before offView, so the toggles stay
    // enabled.
    if (integration == null) {
      return;
    }

    offView();

    if (checked) {
      integration.login();
    } else {
      confirmDisconnect("apple", () -> disconnectApple(integration));
    }
  }

  private void disconnectApple(final SocialIntegration integration) {
    integration.logout();
    deleteOauth("apple");
  }

  /**
   * 네트워크 상태를 체크하고, 연동 해제 시에는 패스워드 설정 여부도 체크한다.
   *
   * @param provider provider
   * @param checked 버튼 상태
   * @return 토글 가능하면 true
   */
  private boolean canToggleProvider(String provider, final boolean checked) {
    // When offline the toggle goes back to its previous state: a failed attempt to switch on
    // leaves it off.
    if (!NetworkUtils.isOnline(context)) {
      setProviderChecked(provider, !checked);
      return false;
    }

    // Connecting is allowed whenever online. Disconnecting also needs a set password or another
    // linked account.
    return checked || ensurePasswordSet(provider);
  }

  private void confirmDisconnect(String provider, final Action0 action) {

    String message = String.format(
        ResourceUtil.getString(R.string.settings_disconnect_sns),
        Oauth.getProviderWord(provider)
    );

    // Confirm runs the disconnect action; cancel puts the toggle back on and turns the view on.
    AlertDialog alertDialog = DialogFactory.create(
        context,
        message,
        (dialog1, which1) -> action.call(),
        R.string.word_confirm,
        (dialog12, which12) -> onDisconnectCanceled(provider, dialog12, which12),
        0
    );

    // The dialog can't be dismissed without a button, so one of the two callbacks always runs and
    // the toggles are turned back on.
    alertDialog.setCancelable(false);
    alertDialog.setCanceledOnTouchOutside(false);
    showDialog(alertDialog);
  }

  private void onDisconnectCanceled(String provider, DialogInterface dialog, int which) {
    onView();
    setProviderChecked(provider, true);
  }

  private void deleteOauth(String provider) {
    subscription.add(oauthHelper.deleteOauth(provider)
        .subscribe(
            result -> onDisconnected(provider, result),
            e -> {
              // When the server delete fails the toggle goes back on, because the link still
              // exists.
              setProviderChecked(provider, true);
              onDeleteOauthError(e);
            }
        )
    );
  }

  private void onDisconnected(String provider, String message) {
    onView();

    showToast(message);
    // Keeps the local list in step with the server so later counts in ensurePasswordSet are right.
    removeOauthLocally(provider);
  }

  private void onDeleteOauthError(Throwable e) {
    ErrorHandler.failToast(e, view);
  }

  private void removeOauthLocally(String provider) {
    // Matches are collected first and removed afterwards, so the list is not changed while it is
    // being iterated.
    List<Oauth> removeList = new ArrayList<>();

    for (Oauth oauth : oauths) {
      if (provider.equals(oauth.getProvider())) {
        removeList.add(oauth);
      }
    }

    oauths.removeAll(removeList);
  }

  /**
   * 토글 버튼 활성화 여부를 설정한다.
   * SNS별 로그인/로그아웃 과정 동안 toggle 버튼 사용을 하지 못하게 한다.
   *
   * @param clickable 사용 여부. true면 활성, false면 비활성.
   */
  private void setTogglesClickable(final boolean clickable) {
    naverToggle.setClickable(clickable);
    googleToggle.setClickable(clickable);
    facebookToggle.setClickable(clickable);
    appleToggle.setClickable(clickable);
    applyToggleArguments();
  }

  private void setProviderChecked(String provider, boolean checked) {
    // Unknown provider strings leave every toggle unchanged and only re-apply the arguments.
    switch (provider) {
      case "naver":
        naverToggle.setChecked(checked);
        break;
      case "google_plus":
        googleToggle.setChecked(checked);
        break;
      case "facebook":
        facebookToggle.setChecked(checked);
        break;
      case "apple":
        appleToggle.setChecked(checked);
        break;
    }

    applyToggleArguments();
  }

  /**
   * 패스워드 설정된 사용자이거나 다른 연동 계정이 있는지 체크한다.
   *
   * @param provider provider
   * @return 맞으면 true
   */
  private boolean ensurePasswordSet(String provider) {
    // Example: no password and one linked account gives size 1, which fails; with Naver and Google
    // both linked, size 2 passes.
    boolean isPasswordSet = UserSession.isLastPasswordUpdated() || oauths.size() > 1;

    if (!isPasswordSet) {
      // Both buttons turn the toggle back on; confirm also goes to the password screen.
      AlertDialog alertDialog = DialogFactory.create(context,
          R.string.sentence_not_set_password,
          (dialog, which) -> onSetPasswordConfirmed(provider, dialog, which),
          0,
          (dialog, which) -> onKeepConnectedConfirmed(provider, dialog, which),
          0,
          true,
          0
      );

      showDialog(alertDialog);
    }

    return isPasswordSet;
  }

  private void onSetPasswordConfirmed(String provider, DialogInterface dialog, int which) {
    setProviderChecked(provider, true);
    // Clears the fragment back stack with argument 1 before adding the password screen.
    activity.clearFragmentBackStack(1);
    activity.addFragment(new ModifyPasswordFragment(), true);
  }

  private void onKeepConnectedConfirmed(String provider, DialogInterface dialog, int which) {
    setProviderChecked(provider, true);
  }

  // =========================================================================
  // View
  // =========================================================================
  @Override
  public void offView() {
    super.offView();
    // Locks the toggles as well as the base view so a second toggle can't start while a login or
    // logout runs.
    setTogglesClickable(false);
  }

  @Override
  public void onView() {
    super.onView();
    setTogglesClickable(true);
  }

  // =========================================================================
  // OauthCallback implement Methods
  // =========================================================================
  @Override
  public void onSuccess(final Oauth oauth) {
    // Called after a provider login succeeds; saves the link on the server before the local list
    // is updated.
    subscription.add(oauthSaver.createOrUpdate(oauth)
        .subscribe(
            result -> onOauthSaved(oauth, result),
            e -> onOauthSaveError(oauth, e)
        )
    );
  }

  private void onOauthSaved(final Oauth oauth, Oauth result) {
    onView();
    showToast(String.format(successMessage, oauth.getProviderWord()));
    // The new link is added locally so ensurePasswordSet counts it.
    oauths.add(oauth);
  }

  private void onOauthSaveError(final Oauth oauth, final Throwable e) {
    e.printStackTrace();
    // Save failures go through onFail, so the view is turned on again and the toggle goes back
    // off.
    onFail(oauth, ErrorHandler.getMessage(e));
  }

  @Override
  public void onFail(final Oauth oauth, String errorMessage) {
    onView();
    showToast(errorMessage);
    setProviderChecked(oauth.getProvider(), false);
  }
}
