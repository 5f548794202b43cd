package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrevel.mods.rszerotwo.R;

/**
 * Holds the loading screen's views, including the retry and close buttons.
 */
public final class LoadingBinding implements androidx.viewbinding.ViewBinding {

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
    public View getRoot() { return root; }

    /**
     * Looks up the row's views one by one, so a missing view fails naming it.
     */
    public static LoadingBinding bind(View view) {
        int missingId = R.id.itemFreeBtn;
        AppCompatButton retryButton = view.findViewById(R.id.itemFreeBtn);
        if (retryButton != null) {
            missingId = R.id.itemExcerpt;
            TextView messageText = view.findViewById(R.id.itemExcerpt);
            if (messageText != null) {
                missingId = R.id.itemImage;
                ImageView image = view.findViewById(R.id.itemImage);
                if (image != null) {
                    missingId = R.id.itemTitle;
                    TextView titleText = view.findViewById(R.id.itemTitle);
                    if (titleText != null) {
                        missingId = R.id.itemPremiumBtn;
                        AppCompatButton closeButton = view.findViewById(R.id.itemPremiumBtn);
                        if (closeButton != null) {
                            return new LoadingBinding((ConstraintLayout) view, retryButton, messageText, image, titleText, closeButton);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
