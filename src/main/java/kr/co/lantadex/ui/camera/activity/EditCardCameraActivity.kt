/*
 * A camera screen for replacing an existing card's image. Its nested click listener asks for the
 * camera permission. If the permission is granted, the listener opens this activity with the card
 * image as an extra; if not, it shows a rationale dialog. The activity relabels the preview's next
 * button as confirm and starts on the camera screen. It maps back presses onto the cardDirection
 * state, and it hands each captured pair to subscribers as a CardSimpleEvent.
 */
package kr.co.lantadex.ui.camera.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.event.CardSimpleEvent
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.camera.activity.base.CameraActivity
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.intent.ActivityStarter
import org.greenrobot.eventbus.EventBus

class EditCardCameraActivity : CameraActivity() {
	
	class CameraPermissionClickListener(
		private val viewEnvironment: DialogHost,
		private val cardImage: CardImage
	) : View.OnClickListener {

		override fun onClick(v: View) {
			// The permission result goes to startEditCardIfGranted, so the activity only opens
			// after the user answers.
			PermissionUtils.requestPermissions(viewEnvironment.permission(), viewEnvironment.view(), { startEditCardIfGranted(it) }, Manifest.permission.CAMERA)
		}

		private fun startEditCardIfGranted(granted: Boolean) {
			if (granted) {
				val intent = Intent(viewEnvironment.context(), EditCardCameraActivity::class.java)
				.putExtra("CARD_IMAGE_INTENT_KEY", cardImage)
				ActivityStarter.startActivity(viewEnvironment.context(), intent)
			} else {
				PermissionUtils.showRationalDialog(viewEnvironment.context(), 101)
			}
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding.boxCameraPreview.setTxtNext(R.string.word_confirm)
	}

	override fun initState() {
		super.initState()
		cardDirection.screenCamera()
	}

	/**
	 * 상태별 뒤로가기 로직 정리
	 */
	override fun onBackPressed() =
		when (cardDirection.state) {
			// No branch calls super.onBackPressed, so a back press never finishes the activity
			// here. Unknown states are handled like state 0.
			0    -> setupViews()
			1    -> cardDirection.screenCamera()
			2    -> onClickCropCancel()
			else -> setupViews()
	    }
	
	override fun upload(pair: CardMediaPair) {
		// Posted on the default EventBus, so the pair reaches whatever screen is subscribed to
		// CardSimpleEvent.
		EventBus.getDefault().post(CardSimpleEvent(pair))
	}
}
