/*
 * Declares two enum constants with no fields or methods.
 */
package kr.co.lantadex.common.constant

enum class IntentKeyConstant{
    INTENT_ARGUMENT_ACTIVITY_KEY,
    INTENT_ARGUMENT_INVITATION_KEY
}
