/*
 * Declares one lookup of the visible induce buttons for a section.
 */
package kr.co.lantadex.ui.expert.detail

interface VisibleInduceButtonsProvider {

    fun getVisibleInduceButtons(induceSection: Int): List<FieldWithAdditionalData>
}
