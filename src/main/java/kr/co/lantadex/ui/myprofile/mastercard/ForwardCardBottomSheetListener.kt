/*
 * Callback contract for a bottom sheet that reports which forwarding option was tapped: more, SMS,
 * Kakao or QR code.
 */
package kr.co.lantadex.ui.myprofile.mastercard

interface ForwardCardBottomSheetListener {
    fun onClickMoreFromForwardCardBottomSheet()

    fun onClickSmsFromForwardCardBottomSheet()

    fun onClickKakaoFromForwardCardBottomSheet()

    fun onClickQrCodeFromForwardCardBottomSheet()
}
