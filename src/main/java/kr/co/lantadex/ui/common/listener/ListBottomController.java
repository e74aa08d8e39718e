/*
 * Contract for an object that can show or hide a list's bottom area.
 */
package kr.co.lantadex.ui.common.listener;

public interface ListBottomController {
    void showListBottom();
    void hideListBottom();
}
