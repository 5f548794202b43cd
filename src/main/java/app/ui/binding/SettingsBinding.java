/*
 * Bundles the settings screen's views as final fields: the constraint root returned by getRoot, a
 * frame container, and the fast load and quick jump switches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout container;

    public final SwitchCompat fastLoadSwitch;

    public final SwitchCompat quickJumpSwitch;

    /**
     * fastLoadSwitch and quickJumpSwitch are both SwitchCompat and sit third and fourth, so
     * swapping them still compiles.
     */
    public SettingsBinding(ConstraintLayout root, FrameLayout container, SwitchCompat fastLoadSwitch, SwitchCompat quickJumpSwitch, TextView fastLoadHint, TextView quickJumpHint) {
        this.root = root;
        this.container = container;
        this.fastLoadSwitch = fastLoadSwitch;
        this.quickJumpSwitch = quickJumpSwitch;
    }

    @Override
    public View getRoot() { return root; }

}
