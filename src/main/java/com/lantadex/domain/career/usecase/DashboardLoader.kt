/*
 * Loads the dashboard from a CareerSource away from the caller's thread and reports it through the
 * Output callbacks. invoke reads the repository on subscribeScheduler and delivers on
 * observeScheduler. It also adds the subscription to the caller's CompositeDisposable, so
 * disposing or clearing that container drops any pending result.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.career.Dashboard
import com.lantadex.domain.repository.career.CareerSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class DashboardLoader(
  private val dashboardRepository: CareerSource,
  private val subscribeScheduler: Scheduler,
  private val observeScheduler: Scheduler,
) : DashboardUseCase {

  override fun invoke(input: DashboardUseCase.Input, output: DashboardUseCase.Output) {
    input.disposable.add(
      Single.fromCallable { fetchDashboard() }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe(
          { notifySuccess(output, it) },
          { notifyFailure(output, it) },
        ),
    )
  }

  private fun fetchDashboard(): Dashboard = dashboardRepository.get()

  private fun notifySuccess(output: DashboardUseCase.Output, dashboard: Dashboard) {
    output.onSuccess(dashboard)
  }

  private fun notifyFailure(output: DashboardUseCase.Output, e: Throwable) {
    // Any exception thrown by the repository read lands here, and its message may be null.
    output.onFailure(e.message)
  }
}
