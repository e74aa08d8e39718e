/*
 * Requests a PC login code with the given token and returns a CertificationResult.
 */
package com.lantadex.domain.repository.certification

import com.lantadex.domain.entity.certification.CertificationResult

interface PcLoginCodeRepository {
    fun requestPcLoginCode(token: String): CertificationResult
}
