/*
 * Backs a company search list for the blacklist screen. search asks the expert profile helper for
 * autocomplete matches, and reload replaces the cached companies that getItem and getItemCount
 * read by position. addSearchBlacklist sends one company's id to the search blacklist repository
 * for a seeker and returns what the repository returns.
 */
package kr.co.lantadex.ui.expert.settings.blacklist.search

import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.SearchBlackListItem
import kr.co.lantadex.data.helper.career.SearchBlackListRepository
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.ui.career.main.CareerInteractorProvider

class BlacklistSearchAdapter {

    private val expertHelper = ExpertProfileHelper()
    private val searchBlacklistInteractor: SearchBlackListRepository = CareerInteractorProvider.searchBlacklistInteractor
    private val companies = ArrayList<Company>()

    fun clear() {
        companies.clear()
    }

    fun search(searchText: String): List<Company> {
        return expertHelper.autocompleteCompany(searchText)
    }

    /**
     * Called on the main thread, which the list reads the cache on.
     */
    fun reload(companyResults: List<Company>) {
        companies.clear()
        companies.addAll(companyResults)
    }

    fun getItem(position: Int): Company {
        return companies[position]
    }

    fun getItemCount(): Int {
        return companies.size
    }

    fun addSearchBlacklist(seekerId: Long, company: Company): List<SearchBlackListItem> {
        // A null company id yields an empty list, so the repository is called with no ids instead
        // of failing here.
        val blacklistedCompany = listOfNotNull(company.id)
        return searchBlacklistInteractor.add(seekerId, blacklistedCompany)
    }
}
