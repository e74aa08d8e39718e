/*
 * Shows a one-button result dialog after documents are copied, with the title and guide text
 * chosen by copy direction. newInstance packs the document count and the direction's enum name
 * into the fragment arguments. onCreateView inflates the layout and binds the two text views and
 * the confirm button, and onViewCreated then reads the arguments back and fills in the texts. The
 * dialog must be built through newInstance, because onViewCreated reads the arguments without
 * checking them.
 */
package kr.co.lantadex.ui.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.ResourceUtil;

public class CopyResultDialog extends BaseDialog {

    public static final String REQUEST_COUNT_INTENT_KEY = "REQUEST_COUNT_INTENT_KEY";   // 이동요청 문서수
    public static final String IS_SHOWN_INTENT_KEY = "IS_SHOWN_INTENT_KEY";
    public static final String DIRECTION_KEY = "DIRECTION_KEY";                         // 이동 방향

    public enum Direction {
        TO_MYBOOK,
        TO_SHAREBOOK,
        FROM_MYBOOK,
    }

    /**
     * Both views are filled by ButterKnife.bind in onCreateView, so they are usable only from
     * onViewCreated onward.
     */
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_guide) TextView txtGuide;

    /**
     * The direction is stored by toString(), which for this enum is its constant name, so
     * Direction.valueOf can restore it. A null direction throws here.
     */
    public static CopyResultDialog newInstance(int requestCount, Direction direction) {
        Bundle args = new Bundle();
        args.putInt(REQUEST_COUNT_INTENT_KEY, requestCount);
        args.putString(DIRECTION_KEY, direction.toString());

        CopyResultDialog fragment = new CopyResultDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_copy_result, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int requestCount = getArguments().getInt(REQUEST_COUNT_INTENT_KEY);
        // valueOf needs the exact constant name written by newInstance; if the key is missing or
        // holds any other string, the call throws.
        Direction direction  = Direction.valueOf(getArguments().getString(DIRECTION_KEY));

        if(direction == Direction.TO_MYBOOK) {
            txtTitle.setText(R.string.sharebook_copy_to_mybook);
            // The guide string is a format template that receives the count, so newInstance(3,
            // TO_MYBOOK) fills its count placeholder with 3.
            txtGuide.setText(String.format(ResourceUtil.getString(R.string.sharebook_copy_to_mybook_guide), requestCount));
        } else if(direction == Direction.TO_SHAREBOOK) {
            txtTitle.setText(R.string.mybook_copy_to_sharebook);
            txtGuide.setText(String.format(ResourceUtil.getString(R.string.mybook_copy_to_sharebook_guide), requestCount));
        } else if(direction == Direction.FROM_MYBOOK) {
            txtTitle.setText(R.string.sharebook_copy_from_mybook_result_title);
            txtGuide.setText(String.format(ResourceUtil.getString(R.string.sharebook_copy_from_mybook_guide), requestCount));
        }
    }

    /**
     * Confirm only dismisses; nothing is passed back to the caller.
     */
    @OnClick(R.id.btn_confirm)
    void complete() {
        dismiss();
    }

}
