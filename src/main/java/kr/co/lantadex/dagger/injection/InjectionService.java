/*
 * In onCreate, a service is injected by the application injector and then by a service injector.
 * The static inject accepts any Service, so other services can get just the second step.
 */
package kr.co.lantadex.dagger.injection;

import android.app.Service;

import kr.co.lantadex.ui.base.BaseApplication;

public abstract class InjectionService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();

        // 의존성 주입
        InjectionApplication app = BaseApplication.get();
        app.inject(this);
        inject(this);
    }

    public static void inject(Service service) {
        BaseApplication.get().getInjectorCreator().makeServiceInjector(service).inject(service);
    }
}
