/*
 * Handles PC login code requests for the domain by passing the code unchanged to the remote
 * certification source and returning its result.
 */
package com.lantadex.data.repository.certification

import com.lantadex.data.remote.CertificationRemoteSource
import com.lantadex.domain.entity.certification.CertificationResult
import com.lantadex.domain.repository.certification.PcLoginCodeRepository

class CertificationRepository(
    private val source: CertificationRemoteSource
) : PcLoginCodeRepository {
    override fun requestPcLoginCode(code: String): CertificationResult {
        // The code is not checked or trimmed before it is sent.
        return source.requestPcLoginCode(code)
    }
}
