/*
 * Backs a RecyclerView that lists coins for picking and filters them by name. coins holds the full
 * list and filteredCoins the shown one. filterCoins diffs the shown list against a new list of
 * matches, while updateCoins replaces both lists and redraws everything. A tap on a row passes the
 * coin's name to selectCoinAction.
 */
package valtefen.com.widgets.rates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import valtefen.com.R
import valtefen.com.utils.ServerUrls

import com.telvivex.types.Rate
import com.dylanvann.fastimage.GlideApp

import java.util.Locale

class SingleCoinAdapter(
    coins: List<Rate> = listOf(),
    private val selectCoinAction: (coinName: String) -> Unit,
) :
    RecyclerView.Adapter<SingleCoinAdapter.CoinViewHolder>() {

    var coins: List<Rate> = coins
            private set

    /**
     * Starts as the same list as coins, so every coin shows until a filter runs.
     */
    private var filteredCoins: List<Rate> = coins

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {
        holder.bind(filteredCoins[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_single_coin_configuration, parent, false)
        return CoinViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredCoins.size
    }

    fun filterCoins(query: String) {
        val filteredList = ArrayList<Rate>()
        for (coin in coins) {
            // This is a case-insensitive substring match on the name. A coin with a null name
            // never matches, and an empty query keeps every coin that has a name.
            if (coin.name?.lowercase(Locale.ROOT)
                    ?.contains(query.lowercase(Locale.ROOT)) == true
            ) {
                filteredList.add(coin)
            }
        }

        // The diff must be taken against the old shown list before it is replaced and dispatched
        // afterwards, so the adapter reports the new sizes while updates are applied.
        val diffResult = DiffUtil.calculateDiff(CoinDiffUtilCallback(filteredCoins, filteredList))
        filteredCoins = filteredList

        diffResult.dispatchUpdatesTo(this)
    }

    inner class CoinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLabel: TextView = itemView.findViewById(R.id.tvLabel)
        val ivLogo: ImageView = itemView.findViewById(R.id.ivLogo)
        val tvName: TextView = itemView.findViewById(R.id.tvName)

        fun bind(coin: Rate) {
            tvLabel.text = coin.cryptoSymbol
            tvName.text = coin.name

            val logoUrl =
                coin.cryptoSymbol?.let { symbol ->
                    if(symbol.isNotEmpty())
                        "${ServerUrls.ticker}/images/logo/${coin.cryptoSymbol}.png"
                    else ""
                } ?: ""

            GlideApp.with(itemView.context).load(logoUrl).into(ivLogo)

            itemView.setOnClickListener {
                selectCoinAction.invoke(coin.name)
            }
        }
    }

    fun updateCoins(newCoins: List<Rate>) {
        coins = newCoins
        filteredCoins = newCoins
        // Any active filter is dropped here, and the full new list shows.
        notifyDataSetChanged()
    }

    class CoinDiffUtilCallback(
        private val oldList: List<Rate>,
        private val newList: List<Rate>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Rows count as the same coin by slug, and as unchanged only if the whole Rate is
            // equal.
            return oldList[oldPos].slug == newList[newPos].slug
        }

        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            return oldList[oldPos] == newList[newPos]
        }
    }
}
