/*
 * Shows a reorderable list of Rate items as rows with the coin symbol, name, logo and a delete
 * icon, built on DragDropSwipeAdapter. Dragging starts only from each row's drag icon. Taps are
 * not handled here: tapping a row passes its Rate to clickReplace, and tapping the delete icon
 * passes it to clickDelete.
 */
package valtefen.com.widgets.rates

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import valtefen.com.R
import valtefen.com.utils.ServerUrls

import com.telvivex.types.Rate
import com.dylanvann.fastimage.GlideApp
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter

class HorizontalManyCoinAdapter(
    coins: List<Rate> = emptyList(),
    private val clickReplace: (Rate) -> Unit,
    private val clickDelete: (Rate) -> Unit
) :
    DragDropSwipeAdapter<Rate, HorizontalManyCoinAdapter.ViewHolder>(coins) {

    override fun getViewHolder(itemLayout: View) = ViewHolder(itemLayout)

    /**
     * Returning the drag icon means a drag starts only when that icon is touched. Touching
     * anywhere else in the row is left to the click listeners.
     */
    override fun getViewToTouchToStartDraggingItem(
        item: Rate,
        viewHolder: ViewHolder,
        position: Int
    ): View? = viewHolder.dragIcon

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(item: Rate, viewHolder: ViewHolder, position: Int) {
        viewHolder.tvName.text = item.cryptoSymbol
        viewHolder.tvLabel.text = item.name
        val url =
            "${ServerUrls.ticker}/images/logo/" + item.cryptoSymbol + ".png"
        // The logo URL is built from the symbol. For example, "BTC" loads
        // "<ticker>/images/logo/BTC.png".
        GlideApp.with(viewHolder.itemView.context).asBitmap().load(url)
            .into(viewHolder.ivLogo)
        // The delete icon shows only at positions 0 through 5, which is six rows. Both branches
        // set visibility because a recycled holder keeps the previous row's state.
        if (position in 0..5) {
            viewHolder.ivDelete.visibility = View.VISIBLE
        } else {
            viewHolder.ivDelete.visibility = View.GONE
        }

        // Listeners are replaced on every bind, so the captured item is always the row's current
        // Rate.
        viewHolder.itemContainer.setOnClickListener { clickReplace.invoke(item) }
        viewHolder.ivDelete.setOnClickListener { clickDelete.invoke(item) }
    }

    /**
     * Looks up each child view once per holder. The item layout must contain all six ids.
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
