/*
 * Turns the injected InjectionFragment into the view interface each settings presenter expects,
 * using plain casts with no wrapping, so each presenter talks to the fragment object itself.
 */
package kr.co.lantadex.ui.settings;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.settings.account.AccountSettingsPresenter;
import kr.co.lantadex.ui.settings.developer.remoteconfig.SearchRemoteConfigPresenter;
import kr.co.lantadex.ui.settings.noti.community.CommunityNotificationPresenter;

public class SettingsViewModule {

    /**
     * Each cast throws ClassCastException when the fragment does not implement the requested
     * interface; a null fragment passes through as null.
     */
    public SettingsPresenter.SettingsView provideView(InjectionFragment fragment) {
        return (SettingsPresenter.SettingsView) fragment;
    }

    public AccountSettingsPresenter.SettingsView provideAccountView(InjectionFragment fragment) {
        return (AccountSettingsPresenter.SettingsView) fragment;
    }

    public CommunityNotificationPresenter.CommunityNotificationView provideCommunityView(InjectionFragment fragment) {
        return (CommunityNotificationPresenter.CommunityNotificationView) fragment;
    }

    public SearchRemoteConfigPresenter.SearchRemoteConfigView provideSearchRemoteConfig(InjectionFragment fragment) {
        return (SearchRemoteConfigPresenter.SearchRemoteConfigView) fragment;
    }
}
