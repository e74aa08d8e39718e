/*
 * Defines the dashboard request: the caller supplies the CompositeDisposable that owns the work
 * and one callback each for success and failure.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.career.Dashboard
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Use case for getting Dashboard.
 */
interface DashboardUseCase {
  fun invoke(input: Input, output: Output)
  data class Input(val disposable: CompositeDisposable)
  data class Output(
    val onSuccess: (Dashboard) -> Unit,
    val onFailure: (String?) -> Unit,
  )
}
