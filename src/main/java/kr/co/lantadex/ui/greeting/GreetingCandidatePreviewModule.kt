/*
 * Supplies the mail view contract by casting the injected BaseActivity, which must implement
 * GreetingMailView or the cast throws.
 */
package kr.co.lantadex.ui.greeting

import dagger.Module
import dagger.Provides
import kr.co.lantadex.ui.base.activity.BaseActivity

@Module
class GreetingCandidatePreviewModule {
    @Provides
    fun provideView(activity: BaseActivity): GreetingMailPresenter.GreetingMailView {
        return activity as GreetingMailPresenter.GreetingMailView
    }
}
