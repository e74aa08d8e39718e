/*
 * Callback contract with one no-argument method for an item-add click.
 */
package kr.co.lantadex.ui.expert.update

interface OnClickItemAddListener {
    fun onClickItemAdd()
}
