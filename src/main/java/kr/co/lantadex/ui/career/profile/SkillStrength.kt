/*
 * Profile strength worth 20 points, earned when CareerYearValidator accepts it.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.util.validation.expert.CareerYearValidator

class SkillStrength: Strength {
    override val strength: Int = 20
    override val validation: CareerYearValidator = CareerYearValidator()
}
