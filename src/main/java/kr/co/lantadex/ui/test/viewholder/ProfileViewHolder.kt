/*
 * Binds the user's own profile row: photo, name and two click targets. The photo is loaded
 * centre-cropped through Glide. The profile button calls goToMyProfile, and tapping the photo
 * passes the bound profile to goToPhotoProfile.
 */
package kr.co.lantadex.ui.test.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerProfileTestBinding
import kr.co.lantadex.ui.test.adapter.CareerListActions
import kr.co.lantadex.ui.test.item.CareerListItem

class ProfileViewHolder(
    val binding: CareerProfileTestBinding,
    private val listener: CareerListActions.Callbacks
) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    private val glide = Glide.with(context)


    fun bind(modelBeautiful: CareerListItem.Profile) {
        // A null profile clears the row. A null original image URL or a failed load shows the error
        // drawable.
        modelBeautiful.profile?.let { profile ->
            glide
                .load(profile.profileImage?.original)
                .error(R.drawable.img_community_profile_noimage)
                .centerCrop()
                .into(binding.imgProfile)

            binding.txtName.text = profile.name

            binding.btnProfile.setOnClickListener {
                listener.goToMyProfile()
            }

            binding.imgProfile.setOnClickListener {
                // The lambda captures the profile bound at this moment; the next bind replaces the
                // listener.
                listener.goToPhotoProfile(profile)
            }

        } ?: run {
            // Recycled holders keep the previous row's image, text and listeners, so each one is
            // reset here.
            glide.clear(binding.imgProfile)
            binding.txtName.text = null
            binding.btnProfile.setOnClickListener(null)
            binding.imgProfile.setOnClickListener(null)
        }
    }
}
