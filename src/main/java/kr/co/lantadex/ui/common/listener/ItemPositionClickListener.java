/*
 * Callback that receives the adapter position of a clicked item.
 */
package kr.co.lantadex.ui.common.listener;

public interface ItemPositionClickListener {
    void onClickItemPosition(int position);
}
