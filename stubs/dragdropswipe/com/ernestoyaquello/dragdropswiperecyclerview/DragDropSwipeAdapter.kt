// Stand-in for DragDropSwipeAdapter (com.ernestoyaquello:drag-drop-swipe-recyclerview): holds the
// items, inflates the list's item layout, and reorders items dragged by their drag view.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener

abstract class DragDropSwipeAdapter<T, U : DragDropSwipeAdapter.ViewHolder>(
    dataSet: List<T> = emptyList()
) : RecyclerView.Adapter<U>() {

    /**
     * This holder adds nothing to RecyclerView's own, unlike the real library's holder, which also
     * tracks whether the item can be, or is being, dragged or swiped.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val items: MutableList<T> = ArrayList(dataSet)
    private var recyclerView: DragDropSwipeRecyclerView? = null
    private val itemTouchHelper = ItemTouchHelper(DragCallback())

    /** The adapter's own list (callers may change it in place); setting it replaces the items. */
    var dataSet: List<T>
        get() = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            val newItems = ArrayList(value)
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

    protected abstract fun getViewHolder(itemLayout: View): U

    protected abstract fun getViewToTouchToStartDraggingItem(item: T, viewHolder: U, position: Int): View?

    protected abstract fun onBindViewHolder(item: T, viewHolder: U, position: Int)

    fun addItem(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        val layout = recyclerView?.itemLayoutId ?: 0
        check(layout != 0) { "No app:item_layout on the DragDropSwipeRecyclerView" }
        return getViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: U, position: Int) {
        val item = items[position]
        onBindViewHolder(item, holder, position)
        // A touch-down on the drag view starts the drag; ItemTouchHelper follows the rest.
        getViewToTouchToStartDraggingItem(item, holder, position)?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(holder)
            }
            false
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView as? DragDropSwipeRecyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        itemTouchHelper.attachToRecyclerView(null)
        this.recyclerView = null
    }

    @Suppress("UNCHECKED_CAST")
    private val dragListener: OnItemDragListener<T>?
        get() = recyclerView?.dragListener as OnItemDragListener<T>?

    private inner class DragCallback : ItemTouchHelper.Callback() {
        private var dragged: RecyclerView.ViewHolder? = null
        private var initialPosition = RecyclerView.NO_POSITION

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val orientation = (recyclerView as? DragDropSwipeRecyclerView)?.orientation
                ?: DragDropSwipeRecyclerView.ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING
            return makeMovementFlags(orientation.dragFlags, 0)
        }

        override fun isLongPressDragEnabled(): Boolean = false

        // Swiping is off in this stub: swipe is disabled here, no swipe flags are given, and
        // onSwiped is empty. The real library can swipe items away and report them to a swipe
        // listener.
        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                dragged = viewHolder
                initialPosition = viewHolder.bindingAdapterPosition
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            val item = items.removeAt(from)
            items.add(to, item)
            notifyItemMoved(from, to)
            dragListener?.onItemDragged(from, to, item)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        /** Auto-scrolls while an item is held past an edge, but stops once the list can go no further. */
        override fun interpolateOutOfBoundsScroll(
            recyclerView: RecyclerView,
            viewSize: Int,
            viewSizeOutOfBounds: Int,
            totalSize: Int,
            msSinceStartScroll: Long
        ): Int {
            if (!recyclerView.canScrollVertically(Integer.signum(viewSizeOutOfBounds))) return 0
            return super.interpolateOutOfBoundsScroll(
                recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll
            )
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (viewHolder !== dragged) return
            dragged = null
            val finalPosition = viewHolder.bindingAdapterPosition
            if (initialPosition == RecyclerView.NO_POSITION || finalPosition == RecyclerView.NO_POSITION) return
            val initial = initialPosition
            val item = items[finalPosition]
            // The listener may notify the adapter, which RecyclerView forbids during a layout.
            if (recyclerView.isComputingLayout) {
                recyclerView.post { dragListener?.onItemDropped(initial, finalPosition, item) }
            } else {
                dragListener?.onItemDropped(initial, finalPosition, item)
            }
        }
    }
}
