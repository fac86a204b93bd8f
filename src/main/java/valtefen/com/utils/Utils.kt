/*
 * Formatting and sizing helpers shared by the app and its widgets. getCurrentTickerSymbol turns
 * stored preferences into a currency sign. roundingPrice picks a price format by magnitude and
 * passes mid-range values to the private checkFloats. convertDpToPx and calcCellForWidget turn
 * density-independent sizes into pixels and launcher grid cells. The object keeps no state, so
 * each call reads its inputs or the stored preferences afresh.
 */
package valtefen.com.utils

import android.content.Context
import android.util.TypedValue
import valtefen.com.TickersMetaQuery
import com.google.gson.Gson
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Utils {
    fun getCurrentTickerSymbol(context: Context): String {
        val currentKey = Preference.getFiatCurrencies(context)
        val tickersSymbol = Preference.getTickersSymbol(context)
        // The stored ticker metadata is JSON, and Gson yields null for a null or empty string; the
        // safe calls below absorb that null and end in the dollar default.
        val symbols = Gson().fromJson<TickersMetaQuery.Data>(tickersSymbol, TickersMetaQuery.Data::class.java)
        // Takes the sign of the first currency whose name equals the selected fiat key.
        val symbol = symbols?.locale?.tickerMeta?.currencySymbols?.firstOrNull { it?.name == currentKey }?.sign
        return symbol ?: "$"
    }

    // For Float Number

    private fun checkFloats(new: Double?): String {
        val numbers = new.toString().split(".")
        if(new!=null) {
            if(new>1){
                // A fraction part of exactly "00" selects the integer-only pattern. Every other
                // value above 1, and every value not above 1, gets the pattern with at most two
                // decimals.
                if (numbers.size > 1 && numbers[1] == "00") {
                    val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                    decimalFormatSymbols.decimalSeparator = '.'
                    val decimalFormat = DecimalFormat("#,###", decimalFormatSymbols)
                    return decimalFormat.format(new)

                } else {
                    var decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                    decimalFormatSymbols.decimalSeparator = '.'
                    // Keeps up to two decimals, drops trailing zeros and groups thousands with
                    // commas, e.g. 1234.567 becomes "1,234.57".
                    var decimalFormat = DecimalFormat("#,###.##", decimalFormatSymbols)
                    return decimalFormat.format(new)
                }
            }else{
                var decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                decimalFormatSymbols.decimalSeparator = '.'
                var decimalFormat = DecimalFormat("#,###.##", decimalFormatSymbols)
                return decimalFormat.format(new)
            }
        }else{
            return "No data"
        }
    }
    fun roundingPrice(price: Double?): String {
        if(price==null){
            return "null"
        }
        // BigDecimal expands the exact binary value of the double, and toPlainString avoids the
        // exponent form that Double.toString gives small values (1.0E-5), so the digit scan below
        // can count zeros.
        val bignum = BigDecimal(price).toPlainString()

        if(price in 0.0..1.0) {
            // For values below 0.01, cuts the string two characters past the first nonzero digit
            // after index 3, e.g. "0.000012345…" gives "0.0000123" and "0.0012345…" gives "0.00123".
            if (bignum.startsWith("0.00")) {
                run breaking@ {
                    bignum.forEachIndexed { index, c ->
                        if(index>3) {
                            if (c != '0') {
                                return bignum.take(index + 3)
                            }
                        }
                    }
                }
            } else if (bignum.startsWith("1.0001")) {
                 run breaking@ {
                bignum.forEachIndexed { index, c ->
                    if(index>5) {
                        if (c != '0') {
                            return bignum.take(index + 2)
                        }
                    }
                }
                }
            }  else{
                return checkFloats(price)
            }
        } else if(price in 1.0..<1000.0){
          // 1.0 itself is already taken by the inclusive range above, so this branch only sees 1 <
          // price < 1000.
          return  checkFloats(price)
        }
        else if(price in 1000.0..5000.0) {
            // From 1000 upwards prices are rounded to whole units with comma grouping, e.g.
            // 1234.56 becomes "1,235"; the next branch repeats this format up to the largest
            // finite double.
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            decimalFormatSymbols.decimalSeparator = '.'
            val decimalFormat = DecimalFormat("#,###", decimalFormatSymbols)
            return decimalFormat.format(price)
        }
        else if(price in 5000.0..Double.MAX_VALUE){
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            decimalFormatSymbols.decimalSeparator = '.'
            val decimalFormat = DecimalFormat("#,###", decimalFormatSymbols)
            return decimalFormat.format(price)
        }
        // Also reached by negative numbers, NaN, infinity, and tiny values whose digits after
        // index 3 are all zero.
        return price.toString()
    }
    /**
     * Scales dp by the screen density, e.g. 16 dp at density 2.0 gives 32 px.
     */
    fun convertDpToPx(dp: Float, context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }

    /**
     * Returns the index of the first character not found in chars, e.g.
     * "00123".findFirstNotOf("0") is 2. It returns -1 when every character is in chars or the
     * receiver is empty.
     */
    fun CharSequence.findFirstNotOf(chars: CharSequence): Int {
        for (i in indices) {
            if (!chars.contains(this[i])) {
                return i
            }
        }
        return -1
    }
    /**
     * Maps widget sizes in dp to grid cells and returns them as (width cells, height cells); the
     * result depends on minWidth and maxHeight alone.
     */
    fun calcCellForWidget(
        minHeight: Int,
        maxHeight: Int,
        minWidth: Int,
        maxWidth: Int
    ): Pair<Int, Int> {
        // The checks run in order, so a value on a shared bound goes to the earlier branch:
        // minWidth 130 gives 1 column and 131 gives 2.
        var cellsWidth = 0
        var cellsHeight = 0

        // Width
        if (minWidth in 0..57) {
            cellsWidth = 1
        } else if (57 <= minWidth && minWidth <= 130) {
            cellsWidth = 1
        } else if (130 <= minWidth && minWidth <= 203) {
            cellsWidth = 2
        } else if (203 <= minWidth && minWidth <= 276) {
            cellsWidth = 3
        } else if (276 <= minWidth && minWidth <= 349) {
            cellsWidth = 4
        } else {
            cellsWidth = 5
        }

        // Height
        if (maxHeight in 0..150) {
            // maxHeight 150 gives 1 row and 151 gives 2; anything above 692 gives 7.
            cellsHeight = 1
        } else if (150 <= maxHeight && maxHeight <= 220) {
            cellsHeight = 2
        } else if (220 <= maxHeight && maxHeight <= 338) {
            cellsHeight = 3
        } else if (338 <= maxHeight && maxHeight <= 456) {
            cellsHeight = 4
        } else if (456 <= maxHeight && maxHeight <= 574) {
            cellsHeight = 5
        } else if (574 <= maxHeight && maxHeight <= 692) {
            cellsHeight = 6
        } else {
            cellsHeight = 7
        }
        return Pair(cellsWidth, cellsHeight)

    }
}
