package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the loading screen's views, including the retry and close buttons.
 */
public final class LoadingBinding implements h.y.a {

    public final ConstraintLayout root;

    public final AppCompatButton retryButton;

    public final TextView messageText;

    public final ImageView image;

    public final TextView titleText;

    public final AppCompatButton closeButton;

    /**
     * Every argument is kept in a field, in the order given.
     */
    public LoadingBinding(ConstraintLayout root, AppCompatButton retryButton, TextView messageText, ImageView image, TextView titleText, AppCompatButton closeButton) {
        this.root = root;
        this.retryButton = retryButton;
        this.messageText = messageText;
        this.image = image;
        this.titleText = titleText;
        this.closeButton = closeButton;
    }

    @Override
    public View a() { return root; }

}
