/*
 * Binds Rate items into rows of a drag-and-drop list, each row showing a logo, name and symbol.
 * DragDropSwipeAdapter holds the item list and calls getViewHolder and onBindViewHolder. Taps on a
 * row or on its delete icon hand the bound item to the clickReplace or clickDelete callback.
 */
package valtefen.com.widgets.rates

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import valtefen.com.R
import valtefen.com.utils.ServerUrls

import com.telvivex.types.Rate
import com.dylanvann.fastimage.GlideApp
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter

class ManyCoinAdapter(
    coins: List<Rate> = emptyList(),
    private val clickReplace: (Rate) -> Unit,
    private val clickDelete: (Rate) -> Unit
) : DragDropSwipeAdapter<Rate, ManyCoinAdapter.ViewHolder>(coins) {

    override fun getViewHolder(itemLayout: View): ViewHolder = ViewHolder(itemLayout)

    /**
     * Dragging starts only from the drag icon, so taps elsewhere on the row still reach the row's
     * click listener.
     */
    override fun getViewToTouchToStartDraggingItem(
        item: Rate,
        viewHolder: ViewHolder,
        position: Int
    ): View? {
        return viewHolder.dragIcon
    }

    override fun onBindViewHolder(item: Rate, viewHolder: ViewHolder, position: Int) {

        viewHolder.tvName.text = item.name
        viewHolder.tvLabel.text = item.cryptoSymbol

        val mode = viewHolder.tvName.context.resources.getString(R.string.mode)
        val url = if (mode == "Night") {
            "${ServerUrls.ticker}/images/logo/${item.cryptoSymbol}.png"

        } else {
            "${ServerUrls.ticker}/images/logo/${item.cryptoSymbol}.png"

        }


        // Glide loads into the recycled ImageView, replacing any earlier request made for that
        // view.
        GlideApp.with(viewHolder.itemView.context).asBitmap().load(url).into(viewHolder.ivLogo)

        // Delete is offered only at positions 4 and 5, the fifth and sixth rows. The first four
        // rows can only be replaced.
        if (position in 4..5) {
            viewHolder.ivDelete.visibility = View.VISIBLE
        } else {
            viewHolder.ivDelete.visibility = View.GONE
        }

        // Listeners are set on every bind, so a recycled row captures the item it currently shows.
        viewHolder.itemContainer.setOnClickListener {
            clickReplace.invoke(item)
        }

        viewHolder.ivDelete.setOnClickListener {
            clickDelete.invoke(item)
        }
    }

    /**
     * Views are looked up once, when the holder is created.
     */
    class ViewHolder(itemView: View) : DragDropSwipeAdapter.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvLabel: TextView = itemView.findViewById(R.id.tvLabel)
        val dragIcon: ImageView = itemView.findViewById(R.id.drag_icon)
        val ivLogo: ImageView = itemView.findViewById(R.id.ivLogo)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val itemContainer: View = itemView.findViewById(R.id.itemContainer)
    }
}
