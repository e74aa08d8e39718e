/*
 * Binds one Radio to a radio button: its name, its checked state and, for community data, its
 * opacity.
 */
package kr.co.lantadex.ui.community.dialog

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.RadioButtonBinding

internal class RadioItemViewHolder(val binding: RadioButtonBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(radio: Radio) {
        binding.btnCommunity.text = radio.name
        binding.btnCommunity.isChecked = radio.check

        val radioData = radio.data
        when(radioData){
            is RadioData.BoardData -> { }
            is RadioData.CommunityData -> {
                // Dim insight communities the user has no permission for.
                binding.btnCommunity.alpha =
                    if(radioData.isInsightCommunity && !radioData.hasInsightCommunityPermission) 0.3f else 1f
            }
            else -> { }
        }


    }
}
