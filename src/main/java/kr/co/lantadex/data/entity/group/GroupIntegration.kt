/*
 * Maps each group integration kind to its lowercase string identifier.
 */
package kr.co.lantadex.data.entity.group

enum class GroupIntegration(val type: String) {
    DEFAULT("default"),
    SALESFORCE("salesforce")
}
