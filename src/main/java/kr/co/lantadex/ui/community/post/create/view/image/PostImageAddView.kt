/*
 * A list cell holding the add-image button, which forwards clicks to the AddListener and can be
 * hidden by the adapter once the image limit is reached.
 */
package kr.co.lantadex.ui.community.post.create.view.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.binding.CommunityPostCreateImageAddBinding
import kr.co.lantadex.ui.base.view.BaseView

class PostImageAddView(context: Context, addListener: AddListener) : BaseView(context) {

    interface AddListener {
        fun onClickAdd()
    }

    private val listener = addListener
    private val binding: CommunityPostCreateImageAddBinding

    init {
        // Attaching to this view makes the inflated layout its own content.
        binding = CommunityPostCreateImageAddBinding.inflate(LayoutInflater.from(context), this, true)
        bindClicks()
    }

    fun setVisible(visible: Boolean) {
        // GONE hides the button and also gives up its layout space.
        binding.btnAddImage.visibility = if(visible) View.VISIBLE else View.GONE
    }

    private fun bindClicks() {
        binding.btnAddImage.setOnClickListener { listener.onClickAdd() }
    }

}
