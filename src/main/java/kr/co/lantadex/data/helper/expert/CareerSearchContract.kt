/*
 * Contract for finding careers that match a name and phone number.
 */
package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.data.entity.expert.Career

interface CareerSearchContract {
    fun searchCareers(name: String, phone: String): List<Career>
}
