/*
 * Builds the account settings screen: a row that opens account editing and shows the signed-in
 * email, and a row that opens the unregister screen. The "FROM_KEY" argument picks the navigation
 * icon, a close icon for deep-link entry or a back arrow otherwise. An event-bus subscription
 * refreshes the email text when an event with code 100 arrives. Editing the account first checks
 * that a password was set, and sends the user to the password screen when it was not.
 */
package kr.co.lantadex.ui.settings.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.dranotra.designsystem.component.listmenu.ListMenuItem.LeftArgument;
import com.dranotra.designsystem.component.listmenu.ListMenuItem.RightArgument;

import kr.co.lantadex.R;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.settings.account.delete.UnregisterActivity;
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragment;
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragment;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;

import rx.subjects.Subject;

public class AccountSettingsFragment extends BaseFragment {
  public static final String FROM_SETTINGS = "FROM_SETTINGS";
  public static final String FROM_DEEPLINK = "FROM_DEEPLINK";

  @BindView(R.id.btn_edit_account)
  ListMenuItem itemAccount;

  @BindView(R.id.btn_destroy)
  ListMenuItem btnDestroy;

  /**
   * Default used when no arguments bundle exists; initFields overwrites it with whatever
   * "FROM_KEY" holds, which may be null.
   */
  private String fromScreen = FROM_SETTINGS;
  /**
   * One argument object is kept and reused so refreshEmail can change its text and hand it back to
   * the row.
   */
  private final RightArgument.ArrowWithText emailRightArgument = new RightArgument.ArrowWithText();

  /**
   * Stores pageKey under "FROM_KEY", the key initFields reads; pass FROM_SETTINGS or
   * FROM_DEEPLINK.
   */
  public static AccountSettingsFragment newInstance(String pageKey) {
    Bundle bundle = new Bundle();
    bundle.putString("FROM_KEY", pageKey);
    AccountSettingsFragment frg = new AccountSettingsFragment();
    frg.setArguments(bundle);
    return frg;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View contentView = inflater.inflate(R.layout.fragment_account_settings, container, false);

    ButterKnife.bind(this, contentView);
    // Reads fromScreen from the arguments before the toolbar is set up.
    initFields();
    setupToolbar(contentView);
    return contentView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initMenuItems();
    subscribeEvents();

    refreshEmail();
  }

  @Override
  public void setDefaultToolbar() {
    super.setDefaultToolbar();
    setToolbarTitle(R.string.settings_account);
  }

  @Override
  public void setDefaultNavigationIcon() {
    // The constant is compared first, so a null fromScreen is allowed and gives the back arrow.
    setNavigationIcon(FROM_DEEPLINK.equals(fromScreen) ? R.drawable.icon_close_m : R.drawable.icon_arrow_left_m);
  }

  private void initFields() {
    if (getArguments() == null) return;

    fromScreen = getArguments().getString("FROM_KEY");
  }

  private void initMenuItems() {
    itemAccount.setArgument(
        new LeftArgument.Title(getString(R.string.settings_modify_account)),
        emailRightArgument
    );

    btnDestroy.setArgument(
        new LeftArgument.Title(getString(R.string.settings_destroy)),
        RightArgument.Arrow.INSTANCE
    );
  }

  private void subscribeEvents() {
    Subject<Event, Event> subject = EventBus.createSubject();
    // The subscription joins the base fragment's composite subscription; errors are only printed.
    subscription.add(subject.subscribe(this::onAccountChanged, Throwable::printStackTrace));
    EventBus.get().register(this, subject);
  }

  private void onAccountChanged(final Event event) {
    // Only code 100 triggers a refresh; any other event is ignored.
    if (event.getCode() == 100) {
      refreshEmail();
    }
  }

  private void refreshEmail() {
    // Reads the current email from session preferences each time, so the row follows changes made
    // elsewhere.
    emailRightArgument.setText(SessionPreferences.EMAIL_ID());
    itemAccount.setRightArgument(emailRightArgument);
  }

  @OnClick(R.id.btn_edit_account)
  void onClickEditAccount() {

    //패스워드 변경을 하지 않았다면, 비밀번호 설정하라고 안내한다.
    if (!UserSession.isLastPasswordUpdated()) {
      // Pressing confirm runs onConfirmClick, which opens ModifyPasswordFragment instead of
      // account editing.
      showDialog(DialogFactory.create(
          context,
          R.string.sentence_not_set_password,
          this::onConfirmClick,
          0,
          true,
          0
      ));
      return;
    }

    activity.addFragment(new ModifyAccountFragment(), true);
  }

  private void onConfirmClick(DialogInterface dialog, int which) {
    activity.addFragment(new ModifyPasswordFragment(), true);
  }

  @OnClick(R.id.btn_destroy)
  void onClickBtnDestroy() {
    ActivityStarter.startActivity(context, new Intent(context, UnregisterActivity.class));
  }
}
