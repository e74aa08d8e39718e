/*
 * Contract to forbid check mode and report how many items are checked.
 */
package kr.co.lantadex.ui.common.listener;

public interface CheckModeController {

    void prohibitCheckMode();

    int getCheckedCount();
}
