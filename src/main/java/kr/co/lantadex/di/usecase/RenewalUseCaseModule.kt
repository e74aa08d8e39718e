/*
 * Builds three renewal use cases over a LogRepository. Each is a new instance that subscribes on
 * the RxJava io scheduler and observes on the Android main thread. These schedulers are fixed in
 * this module, so callers cannot swap them through it.
 */
package kr.co.lantadex.di.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.lantadex.domain.ad.log.LogRepository
import kr.co.lantadex.domain.usecase.renewal.GetRenewalPageUseCase
import kr.co.lantadex.domain.usecase.renewal.GetRenewalPageUseCaseImpl
import kr.co.lantadex.domain.usecase.renewal.GetRenewalUseCase
import kr.co.lantadex.domain.usecase.renewal.GetRenewalUseCaseImpl
import kr.co.lantadex.domain.usecase.renewal.ViewLogsUseCase
import kr.co.lantadex.domain.usecase.renewal.ViewLogsUseCaseImpl

class RenewalUseCaseModule {

    /**
     * The LogRepository is passed to the implementation under the name renewalRepository.
     */
    fun provideGetRenewalsUseCase(
            renewalRepository: LogRepository
    ): GetRenewalPageUseCase = GetRenewalPageUseCaseImpl(
            renewalRepository = renewalRepository,
            subscribeScheduler = Schedulers.io(),
            observeScheduler = AndroidSchedulers.mainThread()
    )

    fun provideGetRenewalUseCase(
            renewalRepository: LogRepository
    ): GetRenewalUseCase = GetRenewalUseCaseImpl(
            renewalRepository = renewalRepository,
            subscribeScheduler = Schedulers.io(),
            observeScheduler = AndroidSchedulers.mainThread()
    )

    /**
     * Uses the same io and main-thread scheduler pair as the two providers above, passed as named
     * arguments.
     */
    fun provideViewLogsRenewalUseCase(
            renewalRepository: LogRepository
    ): ViewLogsUseCase = ViewLogsUseCaseImpl(
            renewalRepository = renewalRepository,
            subscribeScheduler = Schedulers.io(),
            observeScheduler = AndroidSchedulers.mainThread()
    )
}
