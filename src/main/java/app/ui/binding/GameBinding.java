/*
 * Bundles the game screen's views so callers reach them as fields: the scroll view root, which
 * getRoot returns, and the title text, icon, action button and frame container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class GameBinding implements androidx.viewbinding.ViewBinding {

    public final ScrollView root;

    public final TextView titleText;

    public final ImageView icon;

    public final AppCompatButton actionButton;

    public final FrameLayout container;

    /**
     * Arguments are positional, so passing two same-typed views in swapped order, such as
     * titleText and footerText, still compiles but wires in the wrong view.
     */
    public GameBinding(ScrollView root, ImageView iconStart, TextView titleText, ImageView icon, AppCompatButton actionButton, TextView footerText, TextView gameTitle, TextView gameDescription, TextView os, FrameLayout container) {
        this.root = root;
        this.titleText = titleText;
        this.icon = icon;
        this.actionButton = actionButton;
        this.container = container;
    }

    @Override
    public View getRoot() { return root; }

}
