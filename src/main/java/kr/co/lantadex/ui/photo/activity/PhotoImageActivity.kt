/*
 * Shows any list of images in a swipeable pager, with no card holder involved. ImageLauncher
 * parcels a Parameter holding the images and a start position into the intent. onCreate reads it
 * back, fills the adapter and, when there are at least two images, links the indicator and jumps
 * to that position. Parameter is parcelled through GsonCreator under a single key.
 */
package kr.co.lantadex.ui.photo.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.photo.PhotoActivity
import kr.co.lantadex.util.intent.ActivityStarter

class PhotoImageActivity : PhotoActivity() {

    private lateinit var parameter: Parameter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParameter()
        initAdapter()
        initPager()
    }

    private fun initParameter() {
        // A launch without the parameter throws instead of showing an empty pager.
        parameter = intent.getParcelableExtra(Parameter.INTENT_KEY) ?: throw IllegalArgumentException()
    }

    private fun initAdapter() {
        adapter.images = parameter.images.map { it.asRemoteImage() }
    }

    private fun initPager() {
        // With zero or one image the indicator stays unlinked and the position is ignored; for
        // example one image with position 3 still shows that image.
        if (parameter.images.size < 2) {
            return
        }
        binding.indicator.setViewPager(pager)
        binding.indicator.setCurrentItem(parameter.position)
    }

    class ImageLauncher(
            val env: DialogHost,
            val parameter: Parameter
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            val intent = Intent(env.context(), PhotoImageActivity::class.java)
                    .putExtra(Parameter.INTENT_KEY, parameter)
            ActivityStarter.startActivity(env.context(), intent)
        }
    }

    class Parameter @JvmOverloads constructor(
            val images: List<Image>,
            val position: Int = 0
    ) : AbstractParcel() {
        companion object {
            const val INTENT_KEY = "PHOTO_IMAGE_ACTIVITY_PARAMETER_INTENT_KEY"
            @JvmField
            val CREATOR = GsonCreator(Parameter::class.java)
        }
    }
}
