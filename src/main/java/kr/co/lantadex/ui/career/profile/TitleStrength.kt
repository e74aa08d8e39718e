/*
 * Profile strength worth 20 points, counted when AcademicHistoriesValidator accepts the profile.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.util.validation.expert.AcademicHistoriesValidator

class TitleStrength: Strength {
    override val strength: Int = 20
    override val validation: AcademicHistoriesValidator = AcademicHistoriesValidator()
}
