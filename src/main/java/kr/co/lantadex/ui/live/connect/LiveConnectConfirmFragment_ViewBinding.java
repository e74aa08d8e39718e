/*
 * Connects a LiveConnectConfirmFragment to its inflated layout. The constructor looks up each view
 * by id into the fragment's fields and sets click listeners that call onClickConfirm and
 * onClickNext; unbind undoes all of it. The fragment relies on these fields when it draws the card
 * or sets the button label.
 */
package kr.co.lantadex.ui.live.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.ConfirmButton;

public class LiveConnectConfirmFragment_ViewBinding implements Unbinder {
    private LiveConnectConfirmFragment target;

    private View viewConfirm;
    private View viewNext;

    public LiveConnectConfirmFragment_ViewBinding(final LiveConnectConfirmFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted string names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
        // btn_confirm is both a field and a click target, so one view is cast into btnConfirm and
        // also kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", ConfirmButton.class);
        viewConfirm = view;

        // The debouncing listener drops rapid repeat taps, so a double tap cannot open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfirm();
            }
        });

        // btn_next has no field; the view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
        viewNext = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNext();
            }
        });
    }

    @Override
    public void unbind() {
        LiveConnectConfirmFragment target = this.target;
        // A second unbind fails here because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.txtTitle = null;
        target.txtDescription = null;
        target.imgCard = null;
        target.imgAvatar = null;
        target.txtName = null;
        target.txtPosition = null;
        target.btnConfirm = null;

        // Removing the listeners drops the views' references back to the fragment.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
