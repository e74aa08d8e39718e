/*
 * Sends a PC login certification code and reduces the reply to a login result. An HTTP failure or
 * a missing body raises a network RuntimeException. Within a body, success maps to SUCCESS and the
 * not-found status code maps to FAIL; any other code goes to ErrorHandler, and the result is
 * thrown.
 */
package com.lantadex.data.remote.repository.certification

import com.lantadex.data.remote.CertificationRemoteSource
import com.lantadex.data.remote.api.certification.CertificationApi
import com.lantadex.data.remote.response.ErrorHandler
import com.lantadex.data.remote.response.RememberResponseStatus
import com.lantadex.data.remote.response.isSuccess
import com.lantadex.domain.entity.certification.CertificationResult
import com.lantadex.domain.entity.certification.PcLoginResult
import com.lantadex.domain.exception.ResultStatusException

class CertificationDataSource(
        private val api: CertificationApi
) : CertificationRemoteSource {
    override fun requestPcLoginCode(code: String): CertificationResult {
        val res = api.pcLoginWithApp(code)
                .execute()
        if (res.isSuccessful) {
            return res.body()?.let {
                when {
                    it.isSuccess() -> CertificationResult(PcLoginResult.SUCCESS)
                    // A not-found code is an expected outcome, so it is reported as FAIL instead
                    // of being thrown.
                    it.code == RememberResponseStatus.CODE_NOT_FOUND.code -> CertificationResult(PcLoginResult.FAIL)
                    else -> throw ResultStatusException(ErrorHandler.handle(it.code ?: "", it.message))
                }
            } ?: throw RuntimeException("Network Exception")
        } else {
            throw RuntimeException("Network Exception")
        }
    }
}
