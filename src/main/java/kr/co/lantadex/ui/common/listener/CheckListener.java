/*
 * Callback told when an item of type T is checked or unchecked.
 */
package kr.co.lantadex.ui.common.listener;

public interface CheckListener<T> {
    void onCheck(T object);
    void onUncheck(T object);
}
