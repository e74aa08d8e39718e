/*
 * Callback that receives the item of type T that was clicked.
 */
package kr.co.lantadex.ui.common.listener;

public interface ItemClickListener<T> {
    void onClickItem(T object);
}
