/*
 * Contract letting a view refill its content from one item.
 */
package kr.co.lantadex.ui.expert.detail.cell

interface ItemBinder<T> {
  fun bind(item: T)
}
