/*
 * Contract for caching a list of job category ids for later reads.
 */
package kr.co.lantadex.domain.interactor.community

interface JobCategoryCache {
    fun cacheJobCategories(categories: List<Long>)

}
