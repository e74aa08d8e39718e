/*
 * Declares the remote request that sends a PC login code and returns its certification result.
 */
package com.lantadex.data.remote

import com.lantadex.domain.entity.certification.CertificationResult

interface CertificationRemoteSource {
    fun requestPcLoginCode(code: String): CertificationResult
}
