/*
 * Dagger members injector for SplashNotiActivity. injectMembers takes whatever NotiPresenter the
 * provider returns on that call and stores it in the activity's package-visible presenter field
 * through injectPresenter.
 */
package kr.co.lantadex.ui.noti;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashNotiActivity_MembersInjector implements MembersInjector<SplashNotiActivity> {
    private final Provider<NotiPresenter> presenterProvider;

    public SplashNotiActivity_MembersInjector(Provider<NotiPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashNotiActivity> create(Provider<NotiPresenter> presenterProvider) {
        return new SplashNotiActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashNotiActivity splashNotiActivity) {
        injectPresenter(splashNotiActivity, this.presenterProvider.get());
    }

    /**
     * Static, so it can assign the field without an injector instance; it overwrites any presenter
     * already set.
     */
    public static void injectPresenter(SplashNotiActivity splashNotiActivity, NotiPresenter notiPresenter) {
        splashNotiActivity.presenter = notiPresenter;
    }
}
