/*
 * Shows team members as a row of avatar items that share one view type. Each item gets an avatar
 * from the member's stack main card, or a null source with the no-image placeholder when there is
 * no team user or no stack. Each item also shows the nickname. Tapping the avatar box emits that
 * member's id on a subject that callers observe through onDelete.
 */
package kr.co.lantadex.ui.teams.teambook.member.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.util.AvatarUtil;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TeamMemberCarouselAdapter extends BaseListAdapter<TeamMember> {

    private Context context;
    private RequestManager glide;

    /**
     * A PublishSubject, so only subscribers attached at tap time receive the id.
     */
    private PublishSubject<Long> deleteSubject = PublishSubject.create();

    public TeamMemberCarouselAdapter(Context context, RequestManager glide) {
        this.context = context;
        this.glide = glide;
    }

    public Observable<Long> onDelete() {
        return deleteSubject;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_avatar_carousel_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView avatar = holder.itemView.findViewById(R.id.img_avatar);
        // The box_avatar view serves as the delete tap target for the item.
        View delete = holder.itemView.findViewById(R.id.box_avatar);
        TextView name = holder.itemView.findViewById(R.id.txt_name);

        TeamMember member = getItem(position);

        String src = member.getTeamUser() == null || member.getTeamUser().getStack() == null ? null : member.getTeamUser().getStack().getMainCard().getImage().getAvatar().getSquare();

        AvatarUtil.setAvatar(glide, avatar, src, R.drawable.img_profile_noimage, null);

        // The lambda captures this bind's member, so a recycled holder always emits the member it
        // currently shows.
        delete.setOnClickListener(v -> onAvatarClicked(member, v));
        name.setText(member.getNickname());
    }

    private void onAvatarClicked(TeamMember member, View v) {
        deleteSubject.onNext(member.getId());
    }
}
