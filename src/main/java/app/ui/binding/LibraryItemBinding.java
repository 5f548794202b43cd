/*
 * View binding for one library row: bind looks up five views by id under the row root and keeps
 * all of them, or throws a NullPointerException naming the first id not found. LibraryTest reads
 * these fields to check each row's title, excerpt and which of the two access buttons is visible.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrevel.mods.rszerotwo.R;

/**
 * Holds a library row's views, including the free and premium buttons.
 */
public final class LibraryItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    /**
     * LibraryTest expects a premium row to show premiumButton with freeButton gone, and a free row
     * to show freeButton.
     */
    public final AppCompatButton freeButton;

    public final TextView excerptText;

    public final ImageView image;

    public final TextView titleText;

    public final AppCompatButton premiumButton;

    /**
     * Every argument is kept in a field, in the order given.
     */
    public LibraryItemBinding(ConstraintLayout root, AppCompatButton freeButton, TextView excerptText, ImageView image, TextView titleText, AppCompatButton premiumButton) {
        this.root = root;
        this.freeButton = freeButton;
        this.excerptText = excerptText;
        this.image = image;
        this.titleText = titleText;
        this.premiumButton = premiumButton;
    }

    @Override
    public View getRoot() { return root; }

    /**
     * Looks up the row's views one by one, so a missing view fails naming it.
     */
    public static LibraryItemBinding bind(View view) {
        // The lookup order is itemFreeBtn, itemExcerpt, itemImage, itemTitle, itemPremiumBtn; with
        // the first three present and itemTitle absent, missingId still holds itemTitle when the
        // checks fall through to the throw.
        int missingId = R.id.itemFreeBtn;
        AppCompatButton freeButton = view.findViewById(R.id.itemFreeBtn);
        if (freeButton != null) {
            missingId = R.id.itemExcerpt;
            TextView excerptText = view.findViewById(R.id.itemExcerpt);
            if (excerptText != null) {
                missingId = R.id.itemImage;
                ImageView image = view.findViewById(R.id.itemImage);
                if (image != null) {
                    missingId = R.id.itemTitle;
                    TextView titleText = view.findViewById(R.id.itemTitle);
                    if (titleText != null) {
                        missingId = R.id.itemPremiumBtn;
                        AppCompatButton premiumButton = view.findViewById(R.id.itemPremiumBtn);
                        if (premiumButton != null) {
                            // The row root itself must be a ConstraintLayout, or this cast throws.
                            return new LibraryItemBinding((ConstraintLayout) view, freeButton, excerptText, image, titleText, premiumButton);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
