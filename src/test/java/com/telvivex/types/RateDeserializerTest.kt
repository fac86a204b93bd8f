/*
 * Checks how the shared gson instance reads Rate by comparing whole Rate values, so every field's
 * default and normalisation is pinned at once.
 */
package com.telvivex.types

import org.junit.Assert.assertEquals
import org.junit.Test

class RateDeserializerTest {

    @Test
    fun missingAndNullFieldsGetDefaults() {
        val defaults = Rate(0.0, "Unknown", "Unknown", "Unknown", "0.0", null, null, null, 0.0, "0.0", false)
        assertEquals(defaults, gson.fromJson("{}", Rate::class.java))
        assertEquals(defaults, gson.fromJson(
            """{"rank":null,"cryptoSymbol":null,"name":null,"slug":null,"price":null,"change24h":null,"change1h":null,
               "change7d":null,"marketCap":null,"volume24h":null,"is_trending":null}""",
            Rate::class.java
        ))
    }

    @Test
    fun numbersAreNormalisedAndUnreadableOnesFallBack() {
        val rate = gson.fromJson(
            """{"rank":"x","cryptoSymbol":"BTC","name":"Bitcoin","slug":"bitcoin","price":"12","change24h":"abc",
               "change1h":null,"change7d":1.5,"marketCap":"n/a","volume24h":5,"is_trending":true}""",
            Rate::class.java
        )

        // Traced: rank "x" gives 0.0, price "12" becomes "12.0", change24h "abc" becomes null
        // rather than zero, change7d 1.5 stays, marketCap "n/a" gives 0.0 and volume24h 5 becomes
        // "5.0".
        assertEquals(Rate(0.0, "BTC", "Bitcoin", "bitcoin", "12.0", null, null, 1.5, 0.0, "5.0", true), rate)
        assertEquals("0.0", gson.fromJson("""{"price":"soon"}""", Rate::class.java).price)
    }
}
