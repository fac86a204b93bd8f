/*
 * Converts JSON for the rates query into its result objects and back, with one adapter object per
 * level of the nested result. Data reads an optional locale, Locale reads an optional list of
 * coins, each Coin reads its text fields and an optional list of rates, and each Rate reads a
 * price and a 24-hour change. Parent adapters reach their children by wrapping them in obj(),
 * nullable() and list(), so null and array handling lives in those wrappers rather than in the
 * child adapters. Each fromJson gathers fields into local variables before building the result, so
 * the order of fields in the JSON does not matter.
 */
package valtefen.com.adapter

import valtefen.com.RatesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Rates query
 */
object RatesQuery_ResponseAdapter {
  object Coin : Adapter<RatesQuery.Coin> {
    /**
     * The position of each name here is the index fromJson receives for it, from 0 to 7. Inserting
     * or reordering a name shifts those indexes, so the when branches below must change to match.
     */
    val RESPONSE_NAMES = listOf<String>(
        "cacheKey",
        "id",
        "slug",
        "name",
        "label",
        "logoPng",
        "logoPngDark",
        "rates"
    )

    /**
     * Reads fields in any order and returns once selectName yields an index outside 0..7. A field that
     * never appears stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatesQuery.Coin {
      var cacheKey: String? = null
      var id: String? = null
      var slug: String? = null
      var name: String? = null
      var label: String? = null
      var logoPng: String? = null
      var logoPngDark: String? = null
      var rates: List<RatesQuery.Rate?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cacheKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> logoPng = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> logoPngDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out, giving a nullable array of rate objects whose
          // entries may each be null. For example, [null, {...}] gives a two-entry list whose
          // first entry is null.
          7 -> rates = Rate.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, slug and name are required: if the JSON leaves any of them out, !! throws
      // NullPointerException. cacheKey, label, both logos and rates may stay null.
      return RatesQuery.Coin(
        cacheKey = cacheKey,
        id = id!!,
        slug = slug!!,
        name = name!!,
        label = label,
        logoPng = logoPng,
        logoPngDark = logoPngDark,
        rates = rates
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, nulls included, but no object braces, which come
     * from the obj() wrapper the caller uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RatesQuery.Coin
    ) {
      writer.name("cacheKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cacheKey)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("logoPng")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoPng)
      writer.name("logoPngDark")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoPngDark)
      writer.name("rates")
      Rate.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.rates)
    }
  }

  object Data : Adapter<RatesQuery.Data> {
    val RESPONSE_NAMES = listOf<String>(
        "locale"
    )

    /**
     * Reads only the locale field, and a missing or null locale gives Data with locale null rather
     * than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatesQuery.Data {
      var locale: RatesQuery.Locale? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> locale = Locale.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RatesQuery.Data(
        locale = locale
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RatesQuery.Data
    ) {
      writer.name("locale")
      Locale.obj().nullable().toJson(writer, customScalarAdapters, value.locale)
    }
  }

  object Locale : Adapter<RatesQuery.Locale> {
    val RESPONSE_NAMES = listOf<String>(
        "coins"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatesQuery.Locale {
      var coins: List<RatesQuery.Coin?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each coin goes through Coin.fromJson inside obj(), while the outer nullable() turns a
          // JSON null for the whole list into null.
          0 -> coins = Coin.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RatesQuery.Locale(
        coins = coins
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RatesQuery.Locale
    ) {
      writer.name("coins")
      Coin.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.coins)
    }
  }

  object Rate : Adapter<RatesQuery.Rate> {
    val RESPONSE_NAMES = listOf<String>(
        "cacheKey",
        "price",
        "change24h"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatesQuery.Rate {
      var cacheKey: String? = null
      var price: Double? = null
      var change24h: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cacheKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> change24h = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // price and change24h must both be present: a missing one makes !! throw
      // NullPointerException, while cacheKey may stay null.
      return RatesQuery.Rate(
        cacheKey = cacheKey,
        price = price!!,
        change24h = change24h!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RatesQuery.Rate
    ) {
      writer.name("cacheKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cacheKey)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("change24h")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.change24h)
    }
  }
}
