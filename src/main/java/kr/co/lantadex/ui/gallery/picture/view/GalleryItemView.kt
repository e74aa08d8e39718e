package kr.co.lantadex.ui.gallery.picture.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.GalleryItemBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.ui.photo.request.LoadOptions
import kr.co.lantadex.ui.photo.request.UriRequest

/**
 * 개별 사진 화면
 */
class GalleryItemView(env: DialogHost) : BaseView(env.context()) {

    /** 사진 정보 */
    private lateinit var item: GalleryPicture
    /** 이미지 요청 관리자 */
    private lateinit var image: UriRequest
    /** 체크 리스너 */
    private lateinit var listener: CheckListener
    /** 현재 체크된 사진의 여부 */
    private var checked: Boolean = false

    /** 뷰 바인딩 처리 */
    private val binding = GalleryItemBinding.inflate(LayoutInflater.from(context), this, true)
    /** 이미지 로더 설정 */
    private val imageLoader = LoadOptions()

    /** 이미지 로드 시 사진 크기 정보 저장 콜백 및 클릭 리스너 등록 */
    init {
        // Registered once for the view's lifetime, so the size goes to whichever item is bound
        // when loading finishes; bind sets item before render starts.
        imageLoader.onResourceReadyListener = object : LoadOptions.ResourceReadyListener {
            override fun onResourceReady(bitmap: Bitmap) {
                item.setDimensions(bitmap)
            }

            // A failed load leaves the item's stored dimensions unchanged.
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }
        }

        binding.boxRoot.setOnClickListener { onItemClick() }
    }

    /**
     * 스퀘어 모양 사진 뷰 설정
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height makes every cell square, as tall as its column is
        // wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * 이미지 뷰 바인딩 처리
     * @param item : 사진 정보
     * @param listener : 체크 리스너
     */
    fun bind(item: GalleryPicture, listener: CheckListener) {
        this.item = item
        this.listener = listener
        // A null uri skips loading, and image keeps its earlier value.
        item.uri?.let {
            this.image = UriRequest(it, imageLoader)
            image.render(binding.imgPreview)
        }
    }

    /**
     * 이미지 뷰 언바인딩 처리
     */
    fun unbind() {
        if (this::image.isInitialized) {
            this.image.clear(binding.imgPreview)
        }
    }

    /**
     * 체크 여부 설정
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        updateCheckState()
    }

    /**
     * 체크 여부에 따라 테두리 표시 및 체크 아이콘 변경
     */
    private fun updateCheckState() {
        if (checked) {
            binding.line.visibility = View.VISIBLE
            binding.imgCheck.setImageResource(R.drawable.control_checkbox_bg_on_light_fixed)
        } else {
            binding.line.visibility = View.GONE
            binding.imgCheck.setImageResource(R.drawable.control_checkbox_bg_off_light_fixed)
        }
    }

    /**
     * 체크 여부에 따른 클릭 이벤트 처리
     */
    private fun onItemClick() {
        // Unchecking is always allowed; checking needs the listener's approval.
        if (checked) {
            deselectItem()
        } else {
            if (listener.isCheckable()) {
                selectItem()
            }
        }
    }

    /**
     * 사진 선택
     */
    private fun selectItem() {
        // The border and icon update before the owner is notified.
        setChecked(true)
        listener.onCheck(item)
    }

    /**
     * 사진 선택 해제
     */
    private fun deselectItem() {
        setChecked(false)
        listener.onUncheck(item)
    }

    /**
     * 사진 선택 리스너
     */
    interface CheckListener : kr.co.lantadex.ui.common.listener.CheckListener<GalleryPicture> {

        /** 사진 선택 가능 여부 반환 */
        fun isCheckable(): Boolean

    }
}
