/*
 * LiveData observer that replaces the adapter's item list with each emitted list and redraws every
 * row; the emitted value must be a List, or the cast fails.
 */
package app.ui.library;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ItemsObserver implements Observer {
    public final GameAdapter adapter;

    public ItemsObserver(final GameAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object o) {
        GameAdapter adapter = this.adapter;
        List list = (List) o;
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }
}
