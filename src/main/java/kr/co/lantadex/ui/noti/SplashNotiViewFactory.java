/*
 * Dagger Factory that supplies the NotiPresenter.NotiView. It passes the InjectionActivity from
 * its provider to NotiViewModule.provideView and fails if that call returns null. The static
 * create and provideView let callers build the factory or get a view without going through get.
 */
package kr.co.lantadex.ui.noti;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class SplashNotiViewFactory implements Factory<NotiPresenter.NotiView> {
    private final Provider<InjectionActivity> activityProvider;
    private final NotiViewModule module;

    public SplashNotiViewFactory(NotiViewModule notiViewModule, Provider<InjectionActivity> activityProvider) {
        this.module = notiViewModule;
        this.activityProvider = activityProvider;
    }

    @Override
    public NotiPresenter.NotiView get() {
        // Reads the activity provider on every get, so each call asks the module for a view again.
        return provideView(this.module, this.activityProvider.get());
    }

    public static SplashNotiViewFactory create(NotiViewModule notiViewModule, Provider<InjectionActivity> activityProvider) {
        return new SplashNotiViewFactory(notiViewModule, activityProvider);
    }

    public static NotiPresenter.NotiView provideView(NotiViewModule notiViewModule, InjectionActivity injectionActivity) {
        // checkNotNullFromProvides throws when the module's provideView returns null instead of
        // passing null on.
        return Preconditions.checkNotNullFromProvides(notiViewModule.provideView(injectionActivity));
    }
}
