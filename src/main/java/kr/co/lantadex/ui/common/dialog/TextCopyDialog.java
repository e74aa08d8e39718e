/*
 * Offers to copy a given text to the system clipboard. newInstance puts the text in the fragment
 * arguments. onCreateView inflates the action layout, binds the copy button and reads the text
 * into the message field through injectSelf. Pressing copy places the text on the primary clip,
 * shows a confirmation toast and dismisses.
 */
package kr.co.lantadex.ui.common.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.GeneralConstants;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.decoration.Toasts;

public class TextCopyDialog extends BaseDialog {

    /**
     * The same key is used by newInstance to write the text and by injectSelf to read it back.
     */
    private static String messageKey = "MESSAGE_INTENT_KEY";

    private String message;

    public static TextCopyDialog newInstance(String message){
        Bundle args = new Bundle();
        args.putString(messageKey, message);

        TextCopyDialog fragment = new TextCopyDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_message_action, container, false);
        ButterKnife.bind(this, view);

        injectSelf();

        return view;
    }


    private void injectSelf(){
        // This runs in onCreateView, so message is set before any click can happen, and it is read
        // again whenever the view is recreated.
        message = getArguments().getString(messageKey);
    }

    @OnClick(R.id.btn_copy)
    void OnClickBtnCopy(){

        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The app name becomes the clip's label and message becomes its content. Setting the
        // primary clip replaces whatever was on the clipboard.
        ClipData clip = ClipData.newPlainText(GeneralConstants.APP_NAME, message);
        clipboard.setPrimaryClip(clip);

        Toasts.showDefault(appContext, R.string.message_action_copy_complete);
        dismiss();
    }


}
