/*
 * Contract for an object that can show or hide a tooltip.
 */
package kr.co.lantadex.ui.common.listener;

public interface TooltipController {
    void showTooltip();
    void hideTooltip();
}
