/*
 * Converts one JSON object into a Rate, field by field. String fields fall back to "Unknown",
 * rank, marketCap and volume24h fall back to 0.0, and is_trending falls back to false. The three
 * change fields instead stay null when they are absent or unparseable. parseOptionalDouble turns
 * JSON null, and any value that asDouble rejects, into null.
 */
package com.telvivex.types

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class RateDeserializer : JsonDeserializer<Rate> {

    /**
     * Missing, JSON null or non-numeric fields get defaults, so a partial entry still becomes a Rate.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Rate {
        if (json == null || json.asJsonObject == null) {
            throw JsonParseException("Invalid JSON")
        }

        val jsonObject = json.asJsonObject
        // For example, "rank": "abc" makes asDouble throw, parseOptionalDouble returns null, and
        // rank becomes 0.0.
        val rank = jsonObject.get("rank")?.let { parseOptionalDouble(it) } ?: 0.0
        val cryptoSymbol = jsonObject.get("cryptoSymbol")?.takeUnless { it.isJsonNull }?.asString ?: "Unknown"
        val name = jsonObject.get("name")?.takeUnless { it.isJsonNull }?.asString ?: "Unknown"
        val slug = jsonObject.get("slug")?.takeUnless { it.isJsonNull }?.asString ?: "Unknown"
        // Goes through Double to normalise the string, so "12" becomes "12.0". A non-numeric,
        // null or missing price becomes "0.0".
        val price = jsonObject.get("price")?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.toString() ?: 0.0.toString()
        val change24h = jsonObject.get("change24h")?.let { parseOptionalDouble(it) }
        val change1h = jsonObject.get("change1h")?.let { parseOptionalDouble(it) }
        val change7d = jsonObject.get("change7d")?.let { parseOptionalDouble(it) }
        // Unlike the change fields, a marketCap that is missing or non-numeric becomes 0.0 rather
        // than null.
        val marketCap = jsonObject.get("marketCap")?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull() ?: 0.0
        // The value is parsed as a number and later stored as text, so "volume24h": "1000" becomes
        // "1000.0", and a missing volume becomes "0.0".
        val volume24h = jsonObject.get("volume24h")?.let { parseOptionalDouble(it) } ?: 0.0
        // Gson reads a string value with Boolean.parseBoolean, so "TRUE" gives true while "yes"
        // gives false.
        val isTrending = jsonObject.get("is_trending")?.takeUnless { it.isJsonNull }?.asBoolean ?: false

        return Rate(
            rank,
            cryptoSymbol,
            name,
            slug,
            price,
            change24h,
            change1h,
            change7d,
            marketCap,
            volume24h.toString(),
            isTrending
        )
    }

    /**
     * asDouble accepts both JSON numbers and numeric strings, so "3.5" gives 3.5. Anything it
     * rejects throws, and the catch turns that into null.
     */
    private fun parseOptionalDouble(jsonElement: JsonElement): Double? {
        return if (jsonElement.isJsonNull) {
            null
        } else try {
            jsonElement.asDouble
        } catch (e: Exception) {
            null
        }
    }
}
