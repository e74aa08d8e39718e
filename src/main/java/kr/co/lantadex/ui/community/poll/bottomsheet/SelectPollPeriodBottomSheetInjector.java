/*
 * Component method that Hilt_SelectPollPeriodBottomSheet calls to inject a
 * SelectPollPeriodBottomSheet.
 */
package kr.co.lantadex.ui.community.poll.bottomsheet;

public interface SelectPollPeriodBottomSheetInjector {
    void injectSelectPollPeriodBottomSheet(SelectPollPeriodBottomSheet bottomSheet);
}
