/*
 * Lets the user change or remove an expert profile's avatar from a dropdown menu offering gallery,
 * social account, camera and, when an image exists, removal. Gallery and camera choices come back
 * through onActivityResult as a cropped file path, and social sign-in comes back through the
 * OauthCallback methods as an avatar URL. Each upload or deletion goes through
 * ExpertProfileHelper, broadcasts the updated profile on DataBus, then switches to
 * MasterCardHelper's sync before the view is restored. showEditPopup must run first, because it
 * stores the profile that every later step reads.
 */
package kr.co.lantadex.ui.expert.detail

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.Gravity
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.helper.user.OauthHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.ui.common.listener.OauthCallback
import kr.co.lantadex.ui.common.view.component.menu.avatar.AvatarMenuBuilder
import kr.co.lantadex.ui.social.integration.IntegrationManager
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.IntentGalleryUtil
import kr.co.lantadex.util.text.StringUtils
import rx.functions.Func0

class ExpertProfileImagePresenter(
  private val env: DialogHost
) : OauthCallback {

  interface OnImageDeletedListener {
    fun onImageDeleted()
  }

  /**
   * Called only after a deletion and the sync that follows it both succeed.
   */
  var onImageDeletedListener: OnImageDeletedListener? = null

  private val view: BaseView2 = env.view()
  private val subscription = env.subscription()

  /**
   * Passing this as the callback routes social sign-in results to onSuccess and onFail.
   */
  private val socialIntegration = IntegrationManager(env, this)
  private val expertProfileHelper = ExpertProfileHelper()
  private val syncHelper = MasterCardHelper.INSTANCE
  private val userHelper = OauthHelper.INSTANCE

  /**
   * While this is null, every upload and delete returns early without doing anything.
   */
  var profile: ExpertProfile? = null

  fun showEditPopup(anchor: View, profile: ExpertProfile) {
    this.profile = profile
    val builder = AvatarMenuBuilder(env)
        .gallery()
        .social(socialIntegration)
        .camera()
    // The remove option is offered only when an image already exists.
    if (profile.profileImage != null) {
      builder.remove {
        deleteProfileImage()
      }
    }
    builder.build()
        .showAsDropdown(anchor, Gravity.START or Gravity.BOTTOM)
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    // This is forwarded before the result check, so the integration also sees cancelled results.
    socialIntegration.onActivityResult(requestCode, resultCode, intent)
    if (resultCode != RESULT_OK) {
      return
    }

    // Request codes whose result carries a cropped image path
    when (requestCode) {
      40000, 40001, 40002 -> {
        val path = IntentGalleryUtil.getCropImagePathFromResult(env, requestCode,
            resultCode, intent, IntentGalleryUtil.Type.AVATAR)
        // Any other request code is ignored, and an empty path skips the upload.
        if (!StringUtils.isEmpty(path)) {
          uploadAvatarFile(path)
        }
      }
    }
  }

  private fun deleteProfileImage() {
    // Both ids are required; if either is missing, the method returns before it logs anything or
    // disables the view.
    val profileId = profile?.id ?: return
    val profileImageId = profile?.profileImage?.id ?: return

    // Logging happens before the request, so a deletion that later fails is still logged.
    logPhotoEvent("delete", null)

    view.offView()
    subscription.add(RxThreadUtils.runOnIOThreadObservable(Func0 {
      expertProfileHelper.deleteProfileImage(profileId, profileImageId)
    })
        .doOnNext {
          DataBus.get().notify(DataResult.updated(it))
        }
        .switchMap { syncHelper.syncObservable() }
        .subscribe(
            {
              view.onView()
              onImageDeletedListener?.onImageDeleted()
            },
            { e ->
              ErrorHandler.failToast(e, view)
            }))
  }

  private fun uploadAvatarFile(path: String) {
    val profileId = profile?.id ?: return

    // The action is read before the upload. For example, a profile with no profileImage logs
    // "save" with "add".
    logPhotoEvent("save", getPhotoAction())

    view.offView()
    subscription.add(RxThreadUtils.runOnIOThreadObservable(Func0 {
      expertProfileHelper.updateProfileImageFile(profileId, path)
    })
        .doOnNext { DataBus.get().notify(DataResult.updated(it)) }
        .switchMap { syncHelper.syncObservable() }
        .subscribe(
            {
              view.onView()
              // Only the file upload shows a toast; the URL upload just restores the view.
              view.showToast(R.string.update_avatar_complete)
            },
            { e ->
              ErrorHandler.failToast(e, view)
            }))
  }

  private fun uploadAvatarUrl(url: String) {
    val profileId = profile?.id ?: return

    logPhotoEvent("save", getPhotoAction())

    view.offView()
    subscription.add(RxThreadUtils.runOnIOThreadObservable(Func0 {
      expertProfileHelper.updateProfileImageUrl(profileId, url)
    })
        .doOnNext { DataBus.get().notify(DataResult.updated(it)) }
        .switchMap { syncHelper.syncObservable() }
        .subscribe(
            {
              view.onView()
            },
            { e ->
              ErrorHandler.failToast(e, view)
            }))
  }

  private fun getPhotoAction(): String {
    return if (profile?.profileImage == null) "add" else "edit"
  }

  private fun logPhotoEvent(
    category: String,
    payload: String?
  ) {
    PayloadLogger("pePhoto").log(category, payload)
  }

  override fun onSuccess(oauth: Oauth?) {
    if (oauth == null) {
      return
    }
    view.offView()
    // The account is persisted first, and the avatar URL is used only after that succeeds.
    subscription.add(userHelper.createOrUpdate(oauth)
        .subscribe(
            {
              val profileImageUrl = oauth.profileImageUrl
              // A null URL, or one Oauth reports as empty, restores the view and shows a toast
              // instead of uploading.
              if (profileImageUrl == null || Oauth.isEmptyAvatarUrl(profileImageUrl)) {
                view.onView()
                view.showToast(R.string.avatar_sns_empty)
              } else {
                // uploadAvatarUrl disables the view again and restores it only after its sync
                // succeeds.
                uploadAvatarUrl(profileImageUrl)
              }
            },
            { e ->
              ErrorHandler.failToast(e, view)
            }))
  }

  override fun onFail(
    oauth: Oauth?,
    s: String?
  ) {
    // s may be null and is passed straight to showToast.
    view.onView()
    view.showToast(s)
  }

}
