/*
 * A settings section header with a coloured title and an optional badge. Title and colour come
 * from indexes 1 and 2 of the SettingsCellView attributes, with contents000 as the fallback
 * colour, and are applied once the layout has been inflated and bound. setBadge shows only a
 * string that is not empty.
 */
package kr.co.lantadex.ui.common.view.component.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.util.text.StringUtils;

public class SettingsHeaderView extends RelativeLayout {

    private String text;
    private int textColor;

    @BindView(R.id.txt_header)
    TextView txtHeader;

    @BindView(R.id.txt_badge)
    TextView txtBadge;

    public SettingsHeaderView(Context context) {
        this(context, null);
    }

    public SettingsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsCellView, defStyleAttr, 0);
        text = typedArray.getString(1);
        textColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.contents000));
        typedArray.recycle();
        ButterKnife.bind(this, inflate(context, R.layout.view_settings_header, this));
        applyAttributes();
    }

    private void applyAttributes() {
        txtHeader.setText(text);
        txtHeader.setTextColor(textColor);
    }

    public void setBadge(String version) {
        // Hiding first means each call starts from a hidden badge: a value that
        // StringUtils.isEmpty accepts leaves it gone, while "new" sets the text and makes it
        // visible.
        txtBadge.setVisibility(GONE);
        if(!StringUtils.isEmpty(version)){
            txtBadge.setText(version);
            txtBadge.setVisibility(VISIBLE);
        }
    }

}
