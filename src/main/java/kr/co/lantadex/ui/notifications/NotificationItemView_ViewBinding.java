/*
 * Connects NotificationItemView's annotated fields to child views of a source view, and routes
 * clicks on box_root to onClickBoxRoot through a debouncing listener. The one-argument constructor
 * uses the target itself as the source view. unbind() clears every field and the click listener;
 * it works once, and a second call throws IllegalStateException.
 */
package kr.co.lantadex.ui.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class NotificationItemView_ViewBinding implements Unbinder {
    private NotificationItemView target;

    /**
     * Kept only so unbind can detach the click listener from box_root.
     */
    private View rootView;

    public NotificationItemView_ViewBinding(NotificationItemView target) {
        this(target, target);
    }

    public NotificationItemView_ViewBinding(final NotificationItemView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.imgNoti = Utils.findRequiredViewAsType(source, R.id.img_noti, "field 'imgNoti'", ImageView.class);
        target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txt_service_type, "field 'txtServiceType'", TextView.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtAdsReview = Utils.findRequiredViewAsType(source, R.id.txt_ads_review, "field 'txtAdsReview'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.box_root, "method 'onClickBoxRoot'");
        rootView = view;
        // DebouncingOnClickListener drops further clicks until its posted reset runs on the main
        // thread, so a double tap does not open the notification twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBoxRoot();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails the null check above
        // instead of clearing twice.
        this.target = null;

        target.imgNoti = null;
        target.txtServiceType = null;
        target.txtMessage = null;
        target.txtDescription = null;
        target.txtTime = null;
        target.txtAdsReview = null;
        target.btnAction = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
