/*
 * Supplies the ExpertIntroductionEditPresenter.View to Dagger by asking
 * ExpertIntroductionEditModule to build it from the current InjectionActivity. get fetches the
 * activity from its provider on each call and passes it, with the module held since construction,
 * to the static provideView. provideView can also be called directly when the module and activity
 * are already at hand.
 */
package kr.co.lantadex.ui.expert.update.introduction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class ExpertIntroductionEditViewFactory implements Factory<ExpertIntroductionEditPresenter.View> {
    private final ExpertIntroductionEditModule module;
    private final Provider<InjectionActivity> activityProvider;

    public ExpertIntroductionEditViewFactory(ExpertIntroductionEditModule module,
                                             Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ExpertIntroductionEditPresenter.View get() {
        return provideView(module, activityProvider.get());
    }

    public static ExpertIntroductionEditViewFactory create(ExpertIntroductionEditModule module,
                                                           Provider<InjectionActivity> activityProvider) {
        return new ExpertIntroductionEditViewFactory(module, activityProvider);
    }

    public static ExpertIntroductionEditPresenter.View provideView(ExpertIntroductionEditModule module, InjectionActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module's provideView
        // returns null, so a null view never reaches a caller of get.
        return Preconditions.checkNotNullFromProvides(module.provideView(activity));
    }
}
