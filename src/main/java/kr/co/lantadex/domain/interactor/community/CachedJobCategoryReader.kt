/*
 * Contract for reading job category ids cached earlier, as a list of longs.
 */
package kr.co.lantadex.domain.interactor.community

interface CachedJobCategoryReader {
    fun getCachedJobCategoryIds(): List<Long>

}
