/*
 * Strength worth 0 points, settable only inside this class, judged by JobCategoryValidator.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.util.validation.expert.JobCategoryValidator

class MutableStrength: Strength {
    override var strength: Int = 0
        private set
    override val validation: JobCategoryValidator = JobCategoryValidator()
}
