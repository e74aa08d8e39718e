package kr.co.lantadex.ui.expert.detail

/**
 * An induce button seen on the profile screen: its field, and extra log parameters such as
 * career_id. A data class, so a button already logged compares equal and is logged once.
 */
data class FieldWithAdditionalData(
    val field: CellField,
    val additionalData: Map<String, String> = mapOf()
)
