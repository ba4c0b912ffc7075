/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. It decides which items may
 * move and in which directions, allows a move only onto an item of the same view type, and reports
 * each accepted move to an ItemMoveListener as a pair of layout positions. Swipe flags are zero in
 * every case, so items can be dragged but never swiped. Drag start and end reach
 * ExerciseListEditModeAdapter.ItemViewHolder as onDragStarted, sent from onSelectedChanged, and
 * onDragFinished, sent from clearView. Several other overrides only log under the "drag" tag and
 * then defer to ItemTouchHelper.Callback.
 */
package com.belderen.teacher.exercisebank.ui.adapter.itemhelper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.exercisebank.ui.adapter.ExerciseListEditModeAdapter;
import com.belderen.teacher.utils.log.Logger;

import java.util.List;

public class CustomItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives onItemMoved from onMoved; it is expected to reorder the backing data to match.
     */
    private ItemMoveListener listener;
    /**
     * Returned as is by isLongPressDragEnabled; when false, a drag starts only if the caller
     * invokes ItemTouchHelper.startDrag itself.
     */
    private boolean longPressDragEnabled;

    public CustomItemTouchHelperCallback(ItemMoveListener listener, boolean longPressDragEnabled) {
        this.listener = listener;
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        Logger.d("drag", "canDropOver..." + target.getItemViewType());
        return super.canDropOver(recyclerView, current, target);
    }

    @Override
    public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
        Logger.d("drag", "chooseDropTarget...");
        return super.chooseDropTarget(selected, dropTargets, curX, curY);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Logger.d("drag", "clearView...");
        super.clearView(recyclerView, viewHolder);
        // ItemTouchHelper calls clearView once the interaction and its settle animation are over,
        // which pairs this onDragFinished with the onDragStarted sent from onSelectedChanged.
        if (viewHolder instanceof ExerciseListEditModeAdapter.ItemViewHolder) {
            ExerciseListEditModeAdapter.ItemViewHolder itemViewHolder = (ExerciseListEditModeAdapter.ItemViewHolder) viewHolder;
            itemViewHolder.onDragFinished();
        }

    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // The logged base value is only for diagnosis; the override replaces it.
        Logger.d("drag", "getMoveThreshold..." + super.getMoveThreshold(viewHolder));
        // The library default is half of the target's size. With 0.1, a move is attempted once the
        // dragged item overlaps a neighbour by a tenth, so for 100 px rows a 10 px overlap is
        // enough.
        return 0.1f;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // view type 1 items cannot be dragged
        if (viewHolder.getItemViewType() == 1) {
            // With no drag flags and no swipe flags, ItemTouchHelper never picks this holder up.
            return makeMovementFlags(0, 0);
        }

        // GridLayoutManager also passes this check because it extends LinearLayoutManager. Only
        // other managers, such as StaggeredGridLayoutManager, reach the four-direction branch.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
        }
        return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        Logger.d("drag", "isLongPressDragEnabled...");
        return longPressDragEnabled;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Logger.d("drag", "onMove...");
        // Returning false stops ItemTouchHelper from calling onMoved, so nothing is reported. For
        // example, a type-0 item dragged over a type-1 item stays where it is.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        Logger.d("drag", "onMoved...");
        // Passes the layout positions of the dragged and target holders at the time of the move.
        // The listener must update its data and notify the adapter, or the list and data will
        // disagree.
        listener.onItemMoved(viewHolder.getLayoutPosition(), target.getLayoutPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Logger.d("drag", "onSelectedChanged..." + actionState);
        // Any non-idle state here can only be a drag, since swiping is disabled. The idle
        // transition is left to clearView.
        if (viewHolder instanceof ExerciseListEditModeAdapter.ItemViewHolder
                && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ExerciseListEditModeAdapter.ItemViewHolder itemViewHolder = (ExerciseListEditModeAdapter.ItemViewHolder) viewHolder;
            itemViewHolder.onDragStarted();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only logs. With zero swipe flags, ItemTouchHelper has no swipe to report here.
        Logger.d("drag", "onSwiped...");
    }

    /**
     * 拖动监听器
     */
    public interface DragStateListener {
        /**
         * 拖动开始的时候触发
         */
        void onDragStarted();

        /**
         * 拖动结束的时候触发
         */
        void onDragFinished();
    }


    /**
     * item 移动的接口
     */
    public interface ItemMoveListener {
        /**
         * 当 item 移动时触发
         *
         * @param fromPosition 移动前的位置
         * @param toPosition   移动后的位置
         */
        void onItemMoved(int fromPosition, int toPosition);

        void onItemRemoved(int position);
    }
}
