/*
 * Holder for the library screen: it keeps the root, container and RecyclerView as its creator
 * hands them in, with no bind method and no null check; getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the library screen's container and list views.
 */
public final class LibraryBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout container;

    public final RecyclerView list;

    /**
     * All three arguments are kept; root is what getRoot() returns.
     */
    public LibraryBinding(ConstraintLayout root, FrameLayout container, RecyclerView list) {
        this.root = root;
        this.container = container;
        this.list = list;
    }

    @Override
    public View getRoot() { return root; }

}
