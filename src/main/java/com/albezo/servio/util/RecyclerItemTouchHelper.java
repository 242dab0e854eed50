/*
 * Hands each swipe gesture to a listener and stops drags from reordering rows. Every selection,
 * clear and draw hook passes the row's foreground view to ItemTouchHelper's default UI util
 * instead of the whole item. The util then translates only that view while the rest of the row
 * stays drawn underneath. The foreground is looked up again on every call, so rows without one
 * fall back to moving as a whole.
 */
package com.albezo.servio.util;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;

/**
 * Swipe callback for list rows. Rows are not moved by drag. When a row holds a viewForeground,
 * only that view slides, uncovering the row's background; the swipe goes to the listener.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private final RecyclerItemTouchHelperListener listener;

    /**
     * dragDirs and swipeDirs become SimpleCallback's movement flags. listener must be non-null,
     * because onSwiped calls it without a check.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means a drag never moves a row to the target's position.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is read at swipe time. It can be NO_POSITION (-1) while the adapter
        // has pending changes.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null here when a gesture ends, so there is nothing to mark as
        // selected then.
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(foreground(viewHolder));
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Resets the same view the draw hooks translated, so a recycled row does not keep a
        // leftover offset.
        getDefaultUIUtil().clearView(foreground(viewHolder));
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only the foreground moves by dX. For example, a 120 px left swipe shifts it by -120 and
        // uncovers 120 px of the row behind it.
        getDefaultUIUtil().onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    /** The row's viewForeground, or the whole row when it has none. */
    private static View foreground(RecyclerView.ViewHolder viewHolder) {
        // findViewById searches the item view and its descendants.
        View foreground = viewHolder.itemView.findViewById(R.id.viewForeground);
        return foreground != null ? foreground : viewHolder.itemView;
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
