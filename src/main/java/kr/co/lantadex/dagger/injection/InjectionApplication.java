/*
 * Creates one InjectorFactory in onCreate and then injects the application itself. Each inject
 * overload then asks that factory for an application injector and uses it on an activity, view or
 * service. onCreate must run before getInjectorCreator or any inject overload is used, because the
 * factory field stays null until then.
 */
package kr.co.lantadex.dagger.injection;

import android.app.Application;

import kr.co.lantadex.dagger.injector.InjectorFactory;

/**
 * Injector 생성기를 내부적으로 구성한다.
 * Application 단위의 Injector로 Activity, View, Service를 Injection할 수 있다.
 */

public abstract class InjectionApplication extends Application {
    private InjectorFactory injectorCreator;

    public InjectorFactory getInjectorCreator() {
        return injectorCreator;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before injectApplication, which dereferences it right away.
        injectorCreator = new InjectorFactory();
        injectApplication();
    }

    private void injectApplication() {
        injectorCreator.makeApplicationInjector(this).inject(this);
    }

    public void inject(InjectionActivity activity) {
        injectorCreator.makeApplicationInjector(this).inject(activity);
    }

    public void inject(InjectionView view) {
        injectorCreator.makeApplicationInjector(this).inject(view);
    }

    public void inject(InjectionService service) {
        injectorCreator.makeApplicationInjector(this).inject(service);
    }
}
