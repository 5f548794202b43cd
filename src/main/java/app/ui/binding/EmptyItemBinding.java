/*
 * View binding for the placeholder row: bind finds four views by id under the given root and
 * builds the binding, which keeps only the root and the view found under R.id.emptyImage. Any
 * absent view throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrevel.mods.rszerotwo.R;

/**
 * Holds only the placeholder row's root and container.
 */
public final class EmptyItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout container;

    /**
     * The action button and both text views are accepted but not kept.
     */
    public EmptyItemBinding(ConstraintLayout root, AppCompatButton actionButton, TextView titleText, TextView subtitleText, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() { return root; }

    /**
     * Looks up the placeholder row's views one by one, so a missing view fails naming it.
     */
    public static EmptyItemBinding bind(View view) {
        // missingId is set before each lookup, so if emptyBtn and emptyTitle are found but
        // emptyExcerpt is not, the message names emptyExcerpt.
        int missingId = R.id.emptyBtn;
        AppCompatButton actionButton = view.findViewById(R.id.emptyBtn);
        if (actionButton != null) {
            missingId = R.id.emptyTitle;
            TextView titleText = view.findViewById(R.id.emptyTitle);
            if (titleText != null) {
                missingId = R.id.emptyExcerpt;
                TextView subtitleText = view.findViewById(R.id.emptyExcerpt);
                if (subtitleText != null) {
                    missingId = R.id.emptyImage;
                    // container is read from R.id.emptyImage, not from an id named after it.
                    FrameLayout container = view.findViewById(R.id.emptyImage);
                    if (container != null) {
                        // The root must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException even after every lookup succeeded.
                        return new EmptyItemBinding((ConstraintLayout) view, actionButton, titleText, subtitleText, container);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
