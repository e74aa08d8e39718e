/*
 * Pairs a CellField with optional string key-value extras, empty by default.
 */
package kr.co.lantadex.ui.expert.detail

data class FieldWithAdditionalData(val field: CellField, val additionalData: Map<String, String> = emptyMap())
