/*
 * Dagger module that supplies FeedbackView by casting the injected InjectionActivity. The activity
 * must implement FeedbackView, or the cast throws ClassCastException.
 */
package kr.co.lantadex.ui.cards.card.detail;

import dagger.Module;
import dagger.Provides;

import kr.co.lantadex.dagger.injection.InjectionActivity;

@Module
public class FeedbackModule {
    @Provides
    public FeedbackPresenter.FeedbackView provideView(InjectionActivity activity) {
        return (FeedbackPresenter.FeedbackView) activity;
    }
}
