// Stand-in for DragDropSwipeRecyclerView's OnItemDragListener (com.ernestoyaquello:
// drag-drop-swipe-recyclerview): told of each move while dragging and of the drop.
package com.ernestoyaquello.dragdropswiperecyclerview.listener

interface OnItemDragListener<T> {
    fun onItemDragged(previousPosition: Int, newPosition: Int, item: T)

    fun onItemDropped(initialPosition: Int, finalPosition: Int, item: T)
}
