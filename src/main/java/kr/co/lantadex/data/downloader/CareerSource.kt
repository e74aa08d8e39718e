/*
 * Declares career lookup by name and phone; CachedCareerSource takes force to mean skipping its
 * cache.
 */
package kr.co.lantadex.data.downloader

import kr.co.lantadex.data.entity.expert.Career

interface CareerSource {
    fun searchCareers(name: String, phone: String, force: Boolean): List<Career>
}
