/*
 * Supplies the new-name input view by passing the current InjectionActivity to InputNewNameModule.
 * get() resolves the activity on each call and delegates to the static provideView. That method
 * throws if the module yields null, so the error appears at injection time.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.myprofile.name.InputNewNamePresenter;

public final class NameViewFactory implements Factory<InputNewNamePresenter.InputNewNameView> {
    private final InputNewNameModule module;

    private final Provider<InjectionActivity> activityProvider;

    public NameViewFactory(InputNewNameModule module,
            Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public InputNewNamePresenter.InputNewNameView get() {
        // Each call goes back to the module, so no view instance is kept here.
        return provideView(module, activityProvider.get());
    }

    public static NameViewFactory create(InputNewNameModule module,
            Provider<InjectionActivity> activityProvider) {
        return new NameViewFactory(module, activityProvider);
    }

    public static InputNewNamePresenter.InputNewNameView provideView(InputNewNameModule instance, InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
