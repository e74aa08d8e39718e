/*
 * Contract for a stream that emits the home item entity.
 */
package kr.co.lantadex.domain.usecase.home

import kr.co.lantadex.domain.entity.home.HomeItemEntity
import rx.Observable

interface GetHomeUseCase {

    operator fun invoke(): Observable<HomeItemEntity>

}
