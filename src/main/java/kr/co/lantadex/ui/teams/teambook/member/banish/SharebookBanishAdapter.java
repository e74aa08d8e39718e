/*
 * Binds sharebook members to SharebookMemberItemView rows and funnels every row's banish event
 * into one PublishSubject exposed by onBanish. Each row hides its check box and long click, and
 * shows the banish button only for members who are not admins.
 */
package kr.co.lantadex.ui.teams.teambook.member.banish;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 쉐어북 멤버 추방 화면의 리스트 어댑터
 */
public class SharebookBanishAdapter extends BaseListAdapter<SharebookMember> {

    private Context context;
    private BaseFragment fragment;

    /**
     * Shared by all rows; a PublishSubject delivers only to subscribers present at emission and
     * replays nothing.
     */
    private PublishSubject<SharebookMember> banishSubject = PublishSubject.create();

    public SharebookBanishAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }


    /**
     * @return banishSubject 강제 퇴장 아이템 이벤트 푸시
     */
    public Observable<SharebookMember> onBanish() {
        return banishSubject;
    }

    /**
     * 각 아이템의 추방 이벤트를 banishSubject 로 전달한다.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SharebookMemberItemView view = new SharebookMemberItemView(context, fragment);
        // Subscribing the subject as an observer also forwards completion or an error, which would
        // end the subject for every row.
        view.onBanish().subscribe(banishSubject);

        return new RecyclerView.ViewHolder(view) {};
    }

    /**
     * 추방 버튼은 관리자가 아닌 멤버에게만 보인다.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SharebookMemberItemView itemView = (SharebookMemberItemView) holder.itemView;
        SharebookMember member = getItem(position);

        itemView.bind(member);
        itemView.showCheck(false);
        itemView.setLongClick(false);
        itemView.showBanish(!member.isAdmin());
    }
}
