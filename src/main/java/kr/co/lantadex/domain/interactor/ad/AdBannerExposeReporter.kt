package kr.co.lantadex.domain.interactor.ad

import rx.Observable

/**
 * 노출한 광고 배너에 대한 report 를 내려보네는 함수를 가지고 있는 interface
 */
interface AdBannerExposeReporter {

    /**
     * 광고 배너 노출 요청 -> 응답 결과는 성공, 실패 여부만 확인한다.
     */
    fun send(id: Long, adCategory: String): Observable<Boolean>
}
