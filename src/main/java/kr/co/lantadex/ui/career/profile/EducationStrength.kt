/*
 * Profile strength worth 20 points, earned when EducationValidator accepts it.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.util.validation.expert.EducationValidator

class EducationStrength: Strength {
    override val strength: Int = 20
    override val validation: EducationValidator = EducationValidator()
}
