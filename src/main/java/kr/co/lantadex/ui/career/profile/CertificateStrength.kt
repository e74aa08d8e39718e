/*
 * Profile strength worth 20 points, counted when CertificateValidator accepts the profile.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.util.validation.expert.CertificateValidator

class CertificateStrength: Strength {
    override val strength: Int = 20
    override val validation: CertificateValidator = CertificateValidator()
}
