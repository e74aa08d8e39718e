/*
 * Feeds team-book members into a checkable list in which each row is a SharebookMemberItemView
 * built from the injected context and fragment. Binding a row pushes the member, the adapter's
 * check mode and that row's checked state into the view. The adapter registers itself as each
 * row's check listener, so taps flow back into the check state kept by CheckableListAdapter.
 */
package kr.co.lantadex.ui.teams.teambook.stack.memo;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView;

public class MemoNotiMembersAdapter extends CheckableListAdapter<SharebookMember> {

    private Context context;
    private BaseFragment fragment;

    @Inject
    public MemoNotiMembersAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and
        // the parent is not used, so the row gets no layout params from it.
        return new RecyclerView.ViewHolder(new SharebookMemberItemView(context, fragment)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SharebookMemberItemView view = (SharebookMemberItemView) holder.itemView;

        SharebookMember member = getItem(position);

        view.setOnItemCheckListener(this);
        view.bind(member);
        view.showCheck(isCheckMode());
        // Checked state is looked up by item id rather than by position, so it is the id that must
        // be stable across reloads.
        view.checkView(isCheckedItem(getItemId(position)));
    }

}
