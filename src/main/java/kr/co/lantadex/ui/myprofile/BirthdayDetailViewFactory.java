/*
 * Supplies the birthday-edit view by asking BirthdayEditModule to build it from the current
 * InjectionActivity. get() resolves the activity provider on every call and forwards it to the
 * static provideView. That method applies a not-null check, so a module returning null fails at
 * injection time rather than later.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditPresenter;

public final class BirthdayDetailViewFactory implements Factory<BirthdayEditPresenter.BirthdayEditView> {
    private final BirthdayEditModule module;

    private final Provider<InjectionActivity> activityProvider;

    public BirthdayDetailViewFactory(BirthdayEditModule module,
            Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public BirthdayEditPresenter.BirthdayEditView get() {
        // Nothing is cached, so each get() asks the module for a view again.
        return provideView(module, activityProvider.get());
    }

    public static BirthdayDetailViewFactory create(BirthdayEditModule module,
            Provider<InjectionActivity> activityProvider) {
        return new BirthdayDetailViewFactory(module, activityProvider);
    }

    public static BirthdayEditPresenter.BirthdayEditView provideView(BirthdayEditModule instance, InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
