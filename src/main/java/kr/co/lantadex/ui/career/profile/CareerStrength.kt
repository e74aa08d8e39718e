/*
 * Profile strength worth 20 points, counted when ProfileCompletenessValidator accepts the profile.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.util.validation.expert.ProfileCompletenessValidator

class CareerStrength: Strength {
    override val strength: Int = 20
    override val validation: ProfileCompletenessValidator = ProfileCompletenessValidator()
}
