/*
 * Holder for the game screen's eight views, with a ScrollView as root. It has no bind method and
 * checks nothing, so the code that builds it must find the views itself and pass them in
 * constructor order. A null passed in stays in its field until something uses it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds the views of the game screen; every constructor argument is kept in a field.
 */
public final class GameScreenBinding implements androidx.viewbinding.ViewBinding {

    public final ScrollView root;

    public final AppCompatButton actionButton;

    public final FrameLayout container;

    public final TextView titleText;

    public final TextView bodyText;

    /**
     * iconStart and iconEnd share a type, as do titleText, bodyText and footerText, so swapped
     * arguments still compile.
     */
    public final ImageView iconStart;

    public final ImageView iconEnd;

    public final TextView footerText;

    /**
     * Arguments are stored in the order given, so callers must pass them in this exact order.
     */
    public GameScreenBinding(ScrollView root, AppCompatButton actionButton, FrameLayout container, TextView titleText, TextView bodyText, ImageView iconStart, ImageView iconEnd, TextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.footerText = footerText;
    }

    /**
     * Returns the scroll view at the top of this layout.
     */
    @Override
    public View getRoot() { return root; }

}
