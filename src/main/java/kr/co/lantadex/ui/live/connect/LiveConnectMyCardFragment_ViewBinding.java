/*
 * Connects a LiveConnectMyCardFragment to its inflated layout. The constructor fills seven view
 * fields by id and sets click listeners on btn_confirm and btn_edit that call onClickConfirm and
 * onClickEdit; unbind clears the fields and listeners again.
 */
package kr.co.lantadex.ui.live.connect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public class LiveConnectMyCardFragment_ViewBinding implements Unbinder {
    private LiveConnectMyCardFragment target;

    private View viewConfirm;
    private View viewEdit;

    public LiveConnectMyCardFragment_ViewBinding(final LiveConnectMyCardFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field from the quoted string.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        // Neither button has a field here; each view is held only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
        viewConfirm = view;

        // The debouncing listener drops rapid repeat taps, so a double tap does not send two
        // registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfirm();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClickEdit'");
        viewEdit = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEdit();
            }
        });
    }

    @Override
    public void unbind() {
        LiveConnectMyCardFragment target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.txtTitle = null;
        target.imgAvatar = null;
        target.txtName = null;
        target.txtPosition = null;
        target.txtEmail = null;
        target.txtPhone = null;
        target.txtDescription = null;

        // Removing the listeners drops their references back to the fragment.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
    }
}
