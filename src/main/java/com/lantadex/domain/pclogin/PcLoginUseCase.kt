/*
 * Contract for checking a login code asynchronously: the caller passes the code and a
 * CompositeDisposable that will own the work, and receives the outcome through one of three
 * callbacks.
 */
package com.lantadex.domain.pclogin

import com.lantadex.domain.entity.certification.CertificationResult
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface PcLoginUseCase {

    fun invoke(
        input: Input,
        output: Output,
    )

    data class Input(
        val disposable: CompositeDisposable,
        val code: String
    )

    data class Output(
        val onSuccess: (CertificationResult) -> Unit,
        val onFailure: (CertificationResult) -> Unit,
        val onError: (Throwable) -> Unit
    )
}
