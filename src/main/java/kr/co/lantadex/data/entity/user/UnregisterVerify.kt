/*
 * Holds the mapped unregister check: a validity flag and a non-null list of reason messages.
 */
package kr.co.lantadex.data.entity.user

data class UnregisterVerify(
    val valid: Boolean,
    val invalidReasonMessages: List<String>
)
