/*
 * Dagger module for the job offer detail screen. It supplies the screen's view contract, taken
 * from the injected activity, and a NotificationManagerCompat built from the provided Context.
 */
package kr.co.lantadex.ui.career.offer

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailPresenter.JobOfferDetailView

@Module
class JobOfferDetailModule {

    // The injected activity implements the view contract
    @Provides
    fun provideView(activity: InjectionActivity): JobOfferDetailView {
        // This is a plain cast, so an activity that lacks JobOfferDetailView fails with
        // ClassCastException at injection time.
        return activity as JobOfferDetailView
    }

    @Provides
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }
}
