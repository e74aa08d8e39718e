/*
 * Exercises the e-mail, password and expert profile validators and the profile strength
 * calculator. Each validate call takes a callback that receives the failure, and each helper keeps
 * that value alongside validate's boolean result. The ids ResourceProvider turns a message into
 * the decimal text of its resource id. emailError and passwordError therefore convert it back with
 * toInt and compare it with R.string values. Robolectric runs with the plain
 * android.app.Application instead of the app's own.
 */
package kr.co.lantadex.util

import android.content.res.AssetManager
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator
import kr.co.lantadex.ui.career.profile.StrengthStatus
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.validation.expert.ExpertProfileValidator
import kr.co.lantadex.util.validation.expert.ProfileValidationResult
import kr.co.lantadex.util.validation.expert.ProfileValidationResult.*
import kr.co.lantadex.util.validation.rules.PasswordValidator
import kr.co.lantadex.util.validation.rules.getEmailValidator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The input rules behind sign-up, password change and the expert profile screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidatorsTest {

    /** Reports a string resource by its id, so a test can tell which message a rule chose. */
    private val ids = object : ResourceProvider {
        override fun getString(id: Int) = "$id"
        override fun getColor(id: Int) = 0
        override fun getDimension(id: Int) = 0f
        // Colours and dimensions come back as zero, and a request for assets throws, so a rule
        // that reads assets fails the test.
        override fun getAssets(): AssetManager = throw UnsupportedOperationException()
    }

    /** The message the first failing rule shows, or null when the input passes. */
    private fun emailError(email: String?): Int? {
        var error: String? = null
        // A callback that fires more than once leaves only its last message in error.
        val valid = getEmailValidator(email, ids).validate { error = it }
        // When validate returns false, error!! requires that the callback ran first; otherwise it
        // throws NullPointerException.
        return if (valid) null else error!!.toInt()
    }

    /**
     * email defaults to null for the cases that are not compared with an address.
     */
    private fun passwordError(password: String, email: String? = null): Int? {
        var error: String? = null
        val valid = PasswordValidator(password, email, ids).validate { error = it }
        return if (valid) null else error!!.toInt()
    }

    @Test
    fun emailRulesReportTheFirstFailure() {
        assertEquals(R.string.alert_empty_email, emailError(null))
        assertEquals(R.string.alert_empty_email, emailError(""))
        // Full-width letters get their own message rather than the format one.
        assertEquals(R.string.alert_full_width_character, emailError("ｕｓｅｒ@example.com"))
        assertEquals(R.string.alert_invalid_email, emailError("user@"))
        assertEquals(R.string.alert_invalid_email, emailError("user example.com"))
        // Dots, a plus tag and a two-part domain all pass.
        assertEquals(null, emailError("user.name+tag@example.co.kr"))
    }

    @Test
    fun passwordRulesRunInOrderAndOnlyTheFirstFailureShows() {
        assertEquals(R.string.alert_empty_password, passwordError(""))
        // Three inputs give the general message: a four-character mix, eight letters only and
        // eight digits only.
        assertEquals(R.string.alert_password_invalid_general, passwordError("ab12"))
        assertEquals(R.string.alert_password_invalid_general, passwordError("abcdefgh"))
        assertEquals(R.string.alert_password_invalid_general, passwordError("13572468"))
        // A Hangul character and a space both count as disallowed symbols.
        assertEquals(R.string.alert_password_invalid_symbol, passwordError("abc1357가"))
        assertEquals(R.string.alert_password_invalid_symbol, passwordError("abc1357 x"))
        // A leading hyphen has its own message.
        assertEquals(R.string.alert_password_invalid_start_symbol, passwordError("-abc1357"))
        // Both the address's local part and the whole address count as matching the e-mail.
        assertEquals(R.string.alert_password_same_with_email, passwordError("kim2024x", "kim2024x@mail.com"))
        assertEquals(R.string.alert_password_same_with_email, passwordError("kim2024x@mail.com", "kim2024x@mail.com"))
        // Four of one letter across case (aAaA) fails, as do the four-long runs 1234 and wXyZ in
        // mixed case.
        assertEquals(R.string.alert_password_consecutive_repeated, passwordError("aAaA1357"))
        assertEquals(R.string.alert_password_consecutive_repeated, passwordError("x1234z9q"))
        assertEquals(R.string.alert_password_consecutive_repeated, passwordError("wXyZ1357"))
        // Three repeats (aaa) pass, while the four in aAaA above fail.
        assertEquals(null, passwordError("aaa13x57", "kim2024x@mail.com"))
        // The three-long ascending abc and descending cba pass, while the four-long runs above
        // fail.
        assertEquals(null, passwordError("abc9dcba"))
        // Mixed case with ! and a digit passes.
        assertEquals(null, passwordError("Pass!w0rd"))
    }

    /**
     * Only the description varies between the careers built here.
     */
    private fun career(description: String?) = Career(main = true, company = "Lantadex", description = description)

    private fun school() = AcademicHistory().apply { school = "Seoul Univ." }

    /** The field the expert-induce screen opens next: the first one missing, in the order the profile is filled in. */
    @Test
    fun expertProfileReportsTheFirstMissingFieldInFillOrder() {
        val profile = ExpertProfile()
        fun next(): ProfileValidationResult? {
            // result stays null when validate never calls back, which the last assertion relies
            // on.
            var result: ProfileValidationResult? = null
            ExpertProfileValidator(profile).validate { result = it }
            return result
        }
        assertEquals(CAREER_YEAR, next())
        // Zero counts as a filled year; only null is reported.
        profile.careerYear = 0
        assertEquals(JOB_CATEGORIES, next())
        // An empty list is still reported as missing job categories.
        profile.jobCategories = listOf()
        assertEquals(JOB_CATEGORIES, next())
        profile.jobCategories = listOf(3L)
        assertEquals(SKILLS, next())
        profile.skills = listOf(Skill(name = "Kotlin"))
        assertEquals(CAREERS, next())
        // A career with a null description is enough for the CAREERS step here, though strength
        // counts a description separately below.
        profile.careers = listOf(career(null))
        assertEquals(ACADEMIC_HISTORIES, next())
        profile.academicHistories = listOf(school())
        assertEquals(INTRODUCTION, next())
        // A blank introduction is treated as missing.
        profile.introduction = "  "
        assertEquals(INTRODUCTION, next())
        profile.introduction = "Hello"
        assertEquals(null, next())
    }

    /** The profile strength bar and the field its button names. */
    @Test
    fun profileStrengthCountsTwentyForEachCompletePart() {
        val empty = ProfileStrengthCalculator(ExpertProfile())
        assertEquals(0, empty.strength)
        assertEquals(StrengthStatus.INSUFFICIENT, empty.strengthStatus)

        // This profile has no job categories and no introduction, yet scores 100, so neither field
        // enters strength.
        val full = ExpertProfile(
            careerYear = 5, skills = listOf(Skill(name = "Kotlin")),
            careers = listOf(career("Built the card book")), academicHistories = listOf(school())
        )
        assertEquals(100, ProfileStrengthCalculator(full).strength)
        assertEquals(StrengthStatus.PERFECT, ProfileStrengthCalculator(full).strengthStatus)
        assertEquals(null, ProfileStrengthCalculator(full).induceField)

        // An empty description takes off 20, giving 100 - 20 = 80 (HIGH), and the induced field
        // becomes CAREER_DESCRIPTION.
        val noDescription = ProfileStrengthCalculator(full.copy(careers = listOf(career(""))))
        assertEquals(80, noDescription.strength)
        assertEquals(StrengthStatus.HIGH, noDescription.strengthStatus)
        assertEquals(CAREER_DESCRIPTION, noDescription.induceField)

        // Dropping only the year also gives 80, and the induced field points at CAREER_YEAR.
        val noYear = ProfileStrengthCalculator(full.copy(careerYear = null))
        assertEquals(80, noYear.strength)
        assertEquals(CAREER_YEAR, noYear.induceField)
    }
}
