/*
 * Builds one shared data source for job offers, job offer messages and the search blacklist, each
 * wrapping the API interface that CareerApiFactory.getInstance returns for its class.
 */
package kr.co.lantadex.ui.career.main

import kr.co.lantadex.data.helper.career.JobOfferDataSourceImpl
import kr.co.lantadex.data.helper.career.JobOfferMessageDataSourceImpl
import kr.co.lantadex.data.helper.career.SearchBlackListRepository
import kr.co.lantadex.data.retrofit.factory.CareerApiFactory
import kr.co.lantadex.data.retrofit.service.career.JobOfferApi
import kr.co.lantadex.data.retrofit.service.career.JobOfferMessageApi
import kr.co.lantadex.data.retrofit.service.career.SearchBlacklistApi

object CareerInteractorProvider {

    /**
     * Kotlin initialises all three properties together the first time any member of the object is
     * accessed.
     */
    val jobOfferInteractor = JobOfferDataSourceImpl(CareerApiFactory.getInstance(JobOfferApi::class.java))

    val messageInterator = JobOfferMessageDataSourceImpl(CareerApiFactory.getInstance(JobOfferMessageApi::class.java))

    val searchBlacklistInteractor = SearchBlackListRepository(CareerApiFactory.getInstance(SearchBlacklistApi::class.java))
}
