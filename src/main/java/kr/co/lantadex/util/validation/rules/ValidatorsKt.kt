/*
 * Extension helpers that each append one rule and return the same Validator for chaining, plus a
 * ready-made email validator.
 */
package kr.co.lantadex.util.validation.rules

import kr.co.lantadex.R
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.validation.Validator

/**
 * Same as minLength(1): null or empty fails with the given error.
 */
fun Validator<String?, String?>.notEmpty(error: String?): Validator<String?, String?> {
    this.minLength(1, error)
    return this
}

fun Validator<String?, String?>.email(error: String?): Validator<String?, String?> {
    this.addValidation(EmailRule(error))
    return this
}

fun Validator<String?, String?>.fullWidth(error: String?): Validator<String?, String?> {
    this.addValidation(NoFullWidthRule(error))
    return this
}

fun Validator<String?, String?>.minLength(length: Int, error: String?): Validator<String?, String?> {
    this.addValidation(MinLengthRule(length, error))
    return this
}

/**
 * Checks run empty, then full-width, then format, so an empty email reports only the empty
 * message; the caller must still call validate.
 */
fun getEmailValidator(email: String?, resources: ResourceProvider): Validator<String?, String?> {
    return Validator<String?, String?>(email)
        .notEmpty(resources.getString(R.string.alert_empty_email))
        .fullWidth(resources.getString(R.string.alert_full_width_character))
        .email(resources.getString(R.string.alert_invalid_email))
}
