/*
 * Logs a contract's grade and whether a free trial is available.
 */
package kr.co.lantadex.data.entity.log.team

import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.team.Contract

class TeamContractPayload(private val contract: Contract) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["grade"] = contract.grade
        // This is true only for a basic contract whose trialMonth is above zero; trialMonth 0 logs
        // false.
        params["free_trial_available"] = contract.isBasic && contract.trialMonth > 0
    }
}
