/*
 * A switch that can change its checked state without notifying its listener, by keeping its own
 * reference to the listener it is given and detaching it around the change.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.dranotra.designsystem.component.legacy.SilentCheckable;

public class SilentSwitch extends SwitchCompat implements SilentCheckable {

    private CompoundButton.OnCheckedChangeListener checkedListener;

    public SilentSwitch(Context context) {
        this(context, null);
    }

    public SilentSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        super.setOnCheckedChangeListener(checkedListener);
        this.checkedListener = checkedListener;
    }

    @Override
    public void setCheckedSilently(boolean checked) {
        // Order matters: with the listener detached, setChecked has no one to notify, and the
        // stored reference puts the same listener back afterwards.
        super.setOnCheckedChangeListener(null);
        super.setChecked(checked);
        super.setOnCheckedChangeListener(checkedListener);
    }
}
