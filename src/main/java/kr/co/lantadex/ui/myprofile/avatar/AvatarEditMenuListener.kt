/*
 * Callbacks a host implements to learn which avatar-edit menu option was tapped.
 */
package kr.co.lantadex.ui.myprofile.avatar

interface AvatarEditMenuListener {
    fun onClickGalleryFromAvatarEditMenuBottomSheet()

    fun onClickSnsFromAvatarEditMenuBottomSheet()

    fun onClickTakePhotoFromAvatarEditMenuBottomSheet()
}
