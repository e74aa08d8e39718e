/*
 * Builds and holds the application-level dependency component and injects the application with it
 * at startup. The component manager wraps a supplier that builds ApplicationComponentImpl with an
 * ApplicationContextModule for this application, and generatedComponent returns what the manager
 * produces. onCreate casts that component to ApplicationComponent and injects BaseApplication
 * before calling super.onCreate, so the parent's startup code already sees injected fields.
 */
package kr.co.lantadex.ui.base;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.lantadex.dagger.injection.InjectionApplication;

public abstract class Hilt_BaseApplication extends InjectionApplication implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return ApplicationComponentImpl.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_BaseApplication.this)).build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationComponent) generatedComponent()).injectBaseApplication((BaseApplication) UnsafeCasts
                .unsafeCast(this));
        super.onCreate();
    }
}
