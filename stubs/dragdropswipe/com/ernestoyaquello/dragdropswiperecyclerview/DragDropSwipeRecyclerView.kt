// Stand-in for DragDropSwipeRecyclerView (com.ernestoyaquello:drag-drop-swipe-recyclerview): a
// RecyclerView whose items are laid out from app:item_layout and reordered by dragging.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener

class DragDropSwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Only one orientation here. The library's enum also has horizontal and grid orientations.
     */
    enum class ListOrientation(internal val dragFlags: Int) {
        VERTICAL_LIST_WITH_VERTICAL_DRAGGING(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
    }

    /** The layout each item is inflated from (app:item_layout), 0 if none. */
    internal val itemLayoutId: Int

    internal var dragListener: OnItemDragListener<*>? = null
        private set

    /** Set both as a property and through [setOrientation], as the callers do. */
    @set:JvmName("setListOrientation")
    var orientation: ListOrientation? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DragDropSwipeRecyclerView)
        itemLayoutId = a.getResourceId(R.styleable.DragDropSwipeRecyclerView_item_layout, 0)
        a.recycle()
    }

    fun setOrientation(orientation: ListOrientation?) {
        this.orientation = orientation
    }

    fun <T> setDragListener(listener: OnItemDragListener<T>?) {
        dragListener = listener
    }
}
