/*
 * Fills a TeamInviteDialog's injected fields from seven javax.inject providers, acting as Dagger's
 * MembersInjector for that dialog. create builds the injector around the providers. injectMembers
 * then takes one value from each provider and writes it into the instance. It writes the five
 * BaseDialog fields through BaseDialogMembersInjector first, then the dialog's own presenter and
 * helper fields. The static inject methods let a single field be set without the providers.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

import rx.subscriptions.CompositeSubscription;

public final class TeamInviteDialog_MembersInjector implements MembersInjector<TeamInviteDialog> {
    /**
     * The seven providers are kept for the injector's lifetime and asked again on every
     * injectMembers call, so whether two dialogs get the same value depends on each provider's
     * scope.
     */
    private final Provider<Context> contextProvider;
    private final Provider<BaseDialog> dialogProvider;
    private final Provider<BaseActivity> activityProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;
    private final Provider<TeamInviteNicknamePresenter> presenterProvider;
    private final Provider<AccountHelper> userHelperProvider;

    public TeamInviteDialog_MembersInjector(Provider<Context> contextProvider,
                                            Provider<BaseDialog> dialogProvider,
                                            Provider<BaseActivity> activityProvider,
                                            Provider<CompositeSubscription> subscriptionProvider,
                                            Provider<RxPermissions> rxPermissionsProvider,
                                            Provider<TeamInviteNicknamePresenter> presenterProvider,
                                            Provider<AccountHelper> userHelperProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityProvider = activityProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.presenterProvider = presenterProvider;
        this.userHelperProvider = userHelperProvider;
    }

    /**
     * Factory used instead of the constructor. It does not check the providers, so a null provider
     * only fails when injectMembers calls get on it.
     */
    public static MembersInjector<TeamInviteDialog> create(Provider<Context> contextProvider,
                                                           Provider<BaseDialog> dialogProvider,
                                                           Provider<BaseActivity> activityProvider,
                                                           Provider<CompositeSubscription> subscriptionProvider,
                                                           Provider<RxPermissions> rxPermissionsProvider,
                                                           Provider<TeamInviteNicknamePresenter> presenterProvider,
                                                           Provider<AccountHelper> userHelperProvider) {
        return new TeamInviteDialog_MembersInjector(contextProvider, dialogProvider, activityProvider, subscriptionProvider, rxPermissionsProvider, presenterProvider, userHelperProvider);
    }

    @Override
    public void injectMembers(TeamInviteDialog instance) {
        // Base-class fields are written before the dialog's own fields. Each get call happens
        // here, at injection time, not when the injector is built.
        BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
        BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
        BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
        BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
        BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectUserHelper(instance, userHelperProvider.get());
    }

    /**
     * Static, so a single field can be set without an injector instance.
     */
    public static void injectPresenter(TeamInviteDialog instance, TeamInviteNicknamePresenter presenter) {
        instance.invitePresenter = presenter;
    }

    /**
     * The AccountHelper is stored in the field named settingHelper.
     */
    public static void injectUserHelper(TeamInviteDialog instance, AccountHelper userHelper) {
        instance.settingHelper = userHelper;
    }
}
