/*
 * Contract for loading the profile and the dashboard together, with the caller's
 * CompositeDisposable owning the work and separate callbacks for per-item, combined, empty and
 * failure outcomes.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.profile.Profile
import com.lantadex.domain.entity.career.Dashboard
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Use case for getting Profile and Dashboard.
 */
interface ProfileAndDashboardUseCase {

  /**
   * Declared operator, so an implementation can be called as useCase(input, output).
   */
  operator fun invoke(input: Input, output: Output)
  data class Input(val disposable: CompositeDisposable)
  data class Output(
    val onSuccessAll: (Profile, Dashboard) -> Unit,
    val onSuccessProfile: (Profile) -> Unit,
    val onSuccessDashboard: (Dashboard) -> Unit,
    val onEmpty: () -> Unit,
    val onFailure: (String?) -> Unit,
    val onFailureProfile: (String?) -> Unit,
    val onFailureDashboard: (String?) -> Unit,
  )
}
