/*
 * Renders one gathering row with its name, member count and an id-based default avatar, and opens
 * the gathering's member list when tapped. bind stores the gathering that the click handler later
 * reads, so bind must run before any click reaches shouldConsumeClick.
 */
package kr.co.lantadex.ui.gathering.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import butterknife.ButterKnife
import kr.co.lantadex.R
import kr.co.lantadex.binding.GatheringListItemBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseItemView
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity
import kr.co.lantadex.util.AvatarUtil
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter

class GatheringListItemView(context: Context, fragment: BaseFragment): BaseItemView<Gathering>(context){

    private val binding = GatheringListItemBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var gathering: Gathering

    init{
        ButterKnife.bind(this, binding.root)
        initialize(fragment)
    }

    fun bind(gathering: Gathering){
        this.gathering = gathering

        binding.txtName.text = gathering.name
        binding.txtMemberNumber.text = String.format(ResourceUtil.getString(R.string.member_count), gathering.memberCount)

        // The avatar colour is chosen by AvatarUtil from the gathering id and the colour array.
        AvatarUtil.setDefaultAvatar(binding.imgAvatar, gathering.id, R.array.avatar_gathering_color_array)
        setOnClickListener(binding.boxRoot)
    }

    override fun shouldConsumeClick(): Boolean {
        // When the base class already consumes the click, no entry is logged and nothing is
        // opened.
        if(super.shouldConsumeClick()) return true

        PayloadLogger("gatheringEntry")
            .log("enter", "fromAll", LogPayloadBuilder()
                .add("gatheringId", gathering.id)
                .build())

        // The entry event is logged with the gathering id before the member list opens, and the
        // click is then always reported as consumed.
        ActivityStarter.startActivity(context, Intent(context, GatheringMemberListActivity::class.java)
            .putExtra("GATHERING_ID_INTENT_KEY", gathering.id)
        )

        return true
    }
}
