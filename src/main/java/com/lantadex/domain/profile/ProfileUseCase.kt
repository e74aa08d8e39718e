/*
 * Contract for loading the profile: a caller-supplied CompositeDisposable owns the work, and the
 * outcome arrives as a profile, an empty signal, or an error message that may be null.
 */
package com.lantadex.domain.profile

import com.lantadex.domain.entity.profile.Profile
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ProfileUseCase {

    fun invoke(
        input: Input,
        output: Output,
    )

    data class Input(
        val disposable: CompositeDisposable,
    )

    data class Output(
        val onSuccess: (Profile) -> Unit,
        val onEmpty: () -> Unit,
        val onFailure: (String?) -> Unit
    )
}
