/*
 * Searches careers by name and phone number. Unlike the guide helper, it builds its own service
 * through MainApiFactory instead of taking one in its constructor, then reads the result through
 * an ItemListLoader of Career.
 */
package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.retrofit.openprofile.CareerSearchService
import kr.co.lantadex.data.retrofit.factory.MainApiFactory
import kr.co.lantadex.ui.community.common.ItemListLoader

class CareerSearchHelper : CareerSearchContract {

    private val api = MainApiFactory
        .getInstance(CareerSearchService::class.java)

    private val listParser = ItemListLoader(Career::class.java)

    override fun searchCareers(name: String, phone: String): List<Career> {
        val response = api.searchCareer(name, phone)
        // list() is given the "card_careers" key, and only its items are returned.
        return listParser.list(response, "card_careers").items
    }
}
