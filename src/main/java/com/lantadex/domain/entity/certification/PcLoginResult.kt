/*
 * Has exactly two outcomes, SUCCESS or FAIL, and CertificationResult carries one of them.
 */
package com.lantadex.domain.entity.certification

enum class PcLoginResult {
    SUCCESS,
    FAIL,
}
