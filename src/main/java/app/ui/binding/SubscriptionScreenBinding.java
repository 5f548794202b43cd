/*
 * Holder for the subscription screen's root, offer text and two buttons. It has no bind method;
 * SubscriptionFragment finds the views by id and passes them in this constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the subscription screen's offer text and its Buy and Continue buttons.
 */
public final class SubscriptionScreenBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final TextView subInfoText;

    public final AppCompatButton buyButton;

    public final AppCompatButton continueButton;

    /**
     * The arguments are kept as given, and nothing here checks them for null.
     */
    public SubscriptionScreenBinding(ConstraintLayout root, TextView subInfoText, AppCompatButton buyButton, AppCompatButton continueButton) {
        this.root = root;
        this.subInfoText = subInfoText;
        this.buyButton = buyButton;
        this.continueButton = continueButton;
    }

    @Override
    public View getRoot() { return root; }

}
