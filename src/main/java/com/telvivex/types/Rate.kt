/*
 * Holds one crypto-asset rate record whose JSON keys are given by @SerializedName. When it is
 * parsed through the shared gson value, RateDeserializer builds each instance and fills in
 * defaults, so the annotations are only consulted by a plain Gson. Only cryptoSymbol, name, slug,
 * price and change24h can be read from outside. The remaining fields are private, yet all eleven
 * fields take part in the hand-written equals, hashCode and toString.
 */
package com.telvivex.types

import com.google.gson.annotations.SerializedName

class Rate(
    @SerializedName("rank")
    private val rank: Double?,
    @SerializedName("cryptoSymbol")
    val cryptoSymbol: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("price")
    val price: String?,
    @SerializedName("change24h")
    val change24h:Double?,
    @SerializedName("change1h")
    private val change1h:Double?,
    @SerializedName("change7d")
    private val change7d: Double?,
    @SerializedName("marketCap")
    private val marketCap: Double?,
    @SerializedName("volume24h")
    private val volume24h: String?,
    @SerializedName("is_trending")
    private val is_trending: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        // This identity check lets an instance equal itself before any field is compared.
        if (this === other) return true
        if (other !is Rate) return false

        if (rank != other.rank) return false
        if (cryptoSymbol != other.cryptoSymbol) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (price != other.price) return false
        if (change24h != other.change24h) return false
        if (change1h != other.change1h) return false
        if (change7d != other.change7d) return false
        if (marketCap != other.marketCap) return false
        if (volume24h != other.volume24h) return false
        if (is_trending != other.is_trending) return false

        return true
    }

    override fun hashCode(): Int {
        // rank is nullable. Kotlin's Any?.hashCode() returns 0 for null, which matches the ?: 0
        // used for the later fields.
        var result = rank.hashCode()
        // Each step multiplies by 31 before adding the next field. For example, two rates that
        // differ only in is_trending (true vs false) end up with different last terms and so
        // different hashes.
        result = 31 * result + cryptoSymbol.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (change24h?.hashCode() ?: 0)
        result = 31 * result + (change1h?.hashCode() ?: 0)
        result = 31 * result + (change7d?.hashCode() ?: 0)
        result = 31 * result + (marketCap?.hashCode() ?: 0)
        result = 31 * result + (volume24h?.hashCode() ?: 0)
        result = 31 * result + (is_trending?.hashCode() ?: 0)
        return result
    }

    /**
     * Private fields are included here as well, so logged rates show every value that equals
     * compares.
     */
    override fun toString(): String {
        return "Rate(rank=$rank, cryptoSymbol=$cryptoSymbol, name=$name, slug=$slug, price=$price, change24h=$change24h, change1h=$change1h, change7d=$change7d, marketCap=$marketCap, volume24h=$volume24h, is_trending=$is_trending)"
    }


}
