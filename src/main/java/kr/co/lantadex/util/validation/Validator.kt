package kr.co.lantadex.util.validation

/**
 * [값 검증을 도와주는 유틸 클래스]
 *
 * Example:
 * ```kotlin
 * Validator(email)
 *  .notEmpty(getString(R.string.alert_incorrect_email))
 *  .minLength(6, getString(R.string.alert_incorrect_email))
 *  .validate { error -> showError(error) }
 * ```
 *
 *
 * @property value 검증할 값
 * @property rules ValidationRule.isValid 의 파라미터로 value 를 전달해서 내부적으로 사용할 rule
 */
class Validator<T, R>(private val value: T) {
    /**
     * Rules run in insertion order, so the order of addValidation calls decides which error wins.
     */
    private val rules: MutableList<ValidationRule<T, R>> = mutableListOf()

    fun addValidation(validation: ValidationRule<T, R>): Validator<T, R> {
        rules.add(validation)
        return this
    }

    /**
     * Stops at the first failing rule and passes only that rule's error to onError. With no rules,
     * returns true.
     */
    fun validate(onError: ((R) -> Unit)? = null): Boolean {

        rules.forEach { rule ->
            if (rule.isValid(value)) {
                // do nothing
            } else {
                onError?.invoke(rule.error)
                return false
            }
        }

        return true
    }
}
