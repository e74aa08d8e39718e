package kr.co.lantadex.domain.usecase.home

import rx.Observable

/**
 * Reports as a Boolean whether the home content can be fetched.
 */
interface IsHomeAvailableUseCase {

    operator fun invoke(): Observable<Boolean>

}
