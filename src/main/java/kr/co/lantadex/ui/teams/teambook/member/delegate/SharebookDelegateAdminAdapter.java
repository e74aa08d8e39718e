/*
 * Binds sharebook members to checkable item views in single-choice (radio) mode for the delegation
 * screen. Check state and check callbacks are handled by the base checkable adapter.
 */
package kr.co.lantadex.ui.teams.teambook.member.delegate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseCheckItemView;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView;

/**
 * The context and fragment are handed to every item view this adapter creates.
 */
public class SharebookDelegateAdminAdapter extends CheckableListAdapter<SharebookMember> {

    private Context context;
    private BaseFragment fragment;

    public SharebookDelegateAdminAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // Radio mode is set here as the adapter default, and each bound view is set to radio again
        // in onBindViewHolder.
        setCheckType(BaseCheckItemView.CheckType.RADIO);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the item view.
        return new RecyclerView.ViewHolder(new SharebookMemberItemView(context, fragment)) {};
    }

    /**
     * Views are recycled, so every bind resets the check visibility, type and state. Checked state
     * is looked up by the item's id rather than its position. The adapter registers itself as the
     * check listener so that taps update its checked set.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SharebookMemberItemView view = (SharebookMemberItemView) holder.itemView;
        view.bind(getItem(position));
        view.showCheck(isCheckMode());
        view.setCheckType(BaseCheckItemView.CheckType.RADIO);
        view.checkView(isCheckedItem(getItemId(position)));
        view.setOnItemCheckListener(this);
    }
}
