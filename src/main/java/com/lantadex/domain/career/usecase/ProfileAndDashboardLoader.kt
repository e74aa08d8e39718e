/*
 * Loads the dashboard and the account profile in parallel, reporting each as it arrives and then a
 * combined outcome. Each of the two Singles reads one repository on subscribeScheduler and fires
 * its own callback on observeScheduler. zip waits for both and then calls onSuccessAll or onEmpty,
 * or onFailure if either read failed. The combined subscription is held in the caller's
 * CompositeDisposable.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.profile.Profile
import com.lantadex.domain.entity.career.Dashboard
import com.lantadex.domain.repository.account.AccountRepository
import com.lantadex.domain.repository.career.CareerSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class ProfileAndDashboardLoader(
  private val dashboardRepository: CareerSource,
  private val profileRepository: AccountRepository,
  private val subscribeScheduler: Scheduler,
  private val observeScheduler: Scheduler,
) : ProfileAndDashboardUseCase {

  override fun invoke(input: ProfileAndDashboardUseCase.Input, output: ProfileAndDashboardUseCase.Output) {
    val dashboardSource = Single.fromCallable { fetchDashboard() }
      .subscribeOn(subscribeScheduler)
      .observeOn(observeScheduler)
      .doOnSuccess { output.onSuccessDashboard(it) }
      .doOnError { notifyDashboardFailure(output, it) }

    val profileSource = Single.fromCallable { fetchProfile() }
      .subscribeOn(subscribeScheduler)
      .observeOn(observeScheduler)
      .doOnSuccess { if (it is ProfileResult.Found) output.onSuccessProfile(it.profile) }
      .doOnError { notifyProfileFailure(output, it) }

    // If one source errors, zip disposes the other, so that source's own callback may not fire.
    // The failing source's callback runs first, then onFailure with the same message.
    input.disposable.add(
      Single.zip(dashboardSource, profileSource) { dashboard, profile -> dashboard to profile }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe(
          { notifyResult(output, it) },
          { notifyFailure(output, it) },
        ),
    )
  }

  private fun fetchDashboard(): Dashboard = dashboardRepository.get()

  /**
   * A Single cannot emit null, so a missing profile is wrapped as Empty instead of being returned
   * as null.
   */
  private fun fetchProfile(): ProfileResult {
    val profile = profileRepository.get()
    return if (profile == null) {
      ProfileResult.Empty
    } else {
      ProfileResult.Found(profile)
    }
  }

  private fun notifyResult(
    output: ProfileAndDashboardUseCase.Output,
    pair: Pair<Dashboard, ProfileResult>,
  ) {
    val (dashboard, profileResult) = pair
    when (profileResult) {
      is ProfileResult.Found -> output.onSuccessAll(profileResult.profile, dashboard)
      ProfileResult.Empty -> output.onEmpty()
    }
  }

  private fun notifyFailure(output: ProfileAndDashboardUseCase.Output, e: Throwable) {
    output.onFailure(e.message)
  }

  private fun notifyDashboardFailure(output: ProfileAndDashboardUseCase.Output, e: Throwable) {
    output.onFailureDashboard(e.message)
  }

  private fun notifyProfileFailure(output: ProfileAndDashboardUseCase.Output, e: Throwable) {
    output.onFailureProfile(e.message)
  }

  private sealed class ProfileResult {
    object Empty : ProfileResult()
    class Found(val profile: Profile) : ProfileResult()
  }
}
