package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the splash screen's root and container.
 */
public final class SplashBinding implements h.y.a {

    public final ConstraintLayout root;

    public final FrameLayout container;

    /**
     * The action button and both text views are accepted but not kept.
     */
    public SplashBinding(ConstraintLayout root, AppCompatButton actionButton, TextView titleText, TextView subtitleText, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public View a() { return root; }

}
