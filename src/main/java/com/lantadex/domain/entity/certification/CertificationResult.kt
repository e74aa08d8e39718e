/*
 * Wraps exactly one PcLoginResult, so its value is always SUCCESS or FAIL.
 */
package com.lantadex.domain.entity.certification

data class CertificationResult(
    val pcLoginResult: PcLoginResult,
)
