/*
 * Displays one memo in a card's detail list and opens the memo editor when tapped. bind stores the
 * ids and the memo, then renders the text with highlighted extras, clickable links and the
 * creation time. For sharebook memos it also loads the writer asynchronously and shows "by" plus
 * the nickname. Both click handlers share openMemoEditor, which sends the stored ids and memo to
 * MemoAddActivity. bind must therefore run before a tap for the editor to receive real ids.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.BaseMemo;
import kr.co.lantadex.data.entity.stack.SharebookMemo;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.memo.MemoAddActivity;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.SpannableUtils;

public class MemoCardDataItemView extends BaseView {
    SharebookDownloader memberDownloader;

    @BindView(R.id.txt_memo_time)
    TextView txtMemoTime;
    @BindView(R.id.txt_writer)
    TextView txtMemoWriter;
    @BindView(R.id.txt_memo)
    TextView txtMemo;

    private BaseMemo memo;

    private long teamId;
    private long sharebookId;
    private long stackId;

    public MemoCardDataItemView(Context context, BaseFragment fragment) {
        super(context, fragment);
        ButterKnife.bind(this, inflate(context, R.layout.view_memo_card_data_item, this));
    }

    /**
     * The single-argument form passes 0 for both the team id and the sharebook id.
     */
    public void bind(BaseMemo memo) {
        bind(0, 0, memo);
    }

    public void bind(long teamId, long sharebookId, BaseMemo memo) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
        // stackId is read from the memo itself, so memo must not be null here.
        this.stackId = memo.getCardStackId();
        this.memo = memo;

        txtMemo.setText(SpannableUtils.getHighlightExtraText(context, R.color.secondary100, new SpannableString(memo.getValue())));
        // LinkMovementMethod makes the spans in the highlighted text respond to taps inside the
        // TextView.
        txtMemo.setMovementMethod(LinkMovementMethod.getInstance());

        txtMemoTime.setVisibility(View.VISIBLE);
        txtMemoTime.setText(DateUtils.convertDefaultFormat(memo.getCreatedAt()));

        // Only SharebookMemo carries a writer id; other memo types leave the writer line alone.
        if (memo instanceof SharebookMemo) {
            SharebookMemo sharebookMemo = (SharebookMemo) memo;
            // A failed member lookup is only printed, and the writer line stays as it was.
            memberDownloader.loadMember(teamId, sharebookId, sharebookMemo.getMemberId())
                    .subscribe(this::showWriter, Throwable::printStackTrace);
        }
    }

    private void showWriter(SharebookMember member) {
        // A null member likewise leaves the writer text unchanged.
        if (member != null) {
            txtMemoWriter.setText(ResourceUtil.getString(R.string.word_by) + " " + member.getNickname());
        }
    }

    @OnClick(R.id.txt_memo)
    void onClickTxtMemo() {
        openMemoEditor();
    }

    @OnClick(R.id.box_root)
    void onClickBoxRoot() {
        openMemoEditor();
    }

    private void openMemoEditor() {
        // The editor receives the three ids under fixed string keys; after the one-argument bind,
        // the team and sharebook ids are 0.
        Intent intentToAddMemo = new Intent(context, MemoAddActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", teamId)
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                .putExtra("STACK_ID_INTENT_KEY", stackId);

        // If no memo has been bound yet, the editor receives only the ids.
        if (null != memo) {
            memo.putArgs(intentToAddMemo, "MEMO_INTENT_KEY");
        }

        ActivityStarter.startActivity(context, intentToAddMemo);
    }
}
