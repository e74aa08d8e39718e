package kr.co.lantadex.domain.interactor.ad

import rx.Observable

/**
 * 클릭한 배너 정보를 캠페인에게 전달하는 interface
 */
interface AdBannerClickReporter {

    /**
     * 배너 클릭 요청
     */
    fun send(id: Long, adCategory: String): Observable<Boolean>
}
