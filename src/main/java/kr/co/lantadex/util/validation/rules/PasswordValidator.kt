/*
 * Builds a fixed chain of password rules at construction and runs it on demand; rules run in the
 * order added, and only the first failure's message goes to the callback, so later rules are not
 * checked.
 */
package kr.co.lantadex.util.validation.rules

import kr.co.lantadex.R
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.validation.Validator

class PasswordValidator {

    private val validator: Validator<String?, String?>

    /**
     * Order decides which message the user sees: empty, then length 8, mixed classes, allowed
     * symbols, leading symbol, email reuse, four repeated characters, then ascending runs of four.
     */
    constructor(password: String, email: String?, resources: ResourceProvider) {
        this.validator = Validator<String?, String?>(password)
            .notEmpty(resources.getString(R.string.alert_empty_password))
            .minLength(8, resources.getString(R.string.alert_password_invalid_general))
            .addValidation(SingleCharClassRule(resources.getString(R.string.alert_password_invalid_general)))
            .addValidation(AllowedCharsRule(resources.getString(R.string.alert_password_invalid_symbol)))
            .addValidation(NoLeadingSymbolRule(resources.getString(R.string.alert_password_invalid_start_symbol)))
            .addValidation(PasswordNotFromEmail(email, resources.getString(R.string.alert_password_same_with_email)))
            .addValidation(ConsecutiveRepeatRule(3, resources.getString(R.string.alert_password_consecutive_repeated)))
            .addValidation(
                ConsecutiveSequenceRule(
                    3,
                    resources.getString(R.string.alert_password_consecutive_repeated)
                )
            )
    }

    /**
     * Returns true only when every rule in the chain passes.
     */
    fun validate(onError: (String?) -> Unit): Boolean {
        return validator.validate(onError)
    }
}
