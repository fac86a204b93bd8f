/*
 * Converts JSON for the tickers meta query into its result objects and back. Data holds an
 * optional locale, Locale holds an optional tickerMeta, and TickerMeta holds a required default
 * currency plus a required list of currency symbols, each with a name and a sign. Parents reach
 * child adapters through obj(), nullable() and list() wrappers. Each fromJson gathers fields into
 * locals first, so field order in the JSON does not matter.
 */
package valtefen.com.adapter

import valtefen.com.TickersMetaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Tickers meta query
 */
object TickersMetaQuery_ResponseAdapter {
  object CurrencySymbol : Adapter<TickersMetaQuery.CurrencySymbol> {
    /**
     * The index of each name here selects the when branch that fromJson takes for it.
     */
    val RESPONSE_NAMES = listOf<String>(
        "name",
        "sign"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TickersMetaQuery.CurrencySymbol {
      var name: String? = null
      var sign: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sign = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both name and sign are required: if either is missing from the JSON, !! throws
      // NullPointerException.
      return TickersMetaQuery.CurrencySymbol(
        name = name!!,
        sign = sign!!
      )
    }

    /**
     * Writes both fields in RESPONSE_NAMES order without object braces, which the obj() wrapper
     * around this adapter adds.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TickersMetaQuery.CurrencySymbol
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sign")
      StringAdapter.toJson(writer, customScalarAdapters, value.sign)
    }
  }

  object Data : Adapter<TickersMetaQuery.Data> {
    val RESPONSE_NAMES = listOf<String>(
        "locale"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TickersMetaQuery.Data {
      var locale: TickersMetaQuery.Locale? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null locale gives Data with locale null rather than failing.
          0 -> locale = Locale.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TickersMetaQuery.Data(
        locale = locale
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TickersMetaQuery.Data
    ) {
      writer.name("locale")
      Locale.obj().nullable().toJson(writer, customScalarAdapters, value.locale)
    }
  }

  object Locale : Adapter<TickersMetaQuery.Locale> {
    val RESPONSE_NAMES = listOf<String>(
        "tickerMeta"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TickersMetaQuery.Locale {
      var tickerMeta: TickersMetaQuery.TickerMeta? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the enclosing object around TickerMeta.fromJson, and nullable() turns a
          // JSON null into null.
          0 -> tickerMeta = TickerMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TickersMetaQuery.Locale(
        tickerMeta = tickerMeta
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TickersMetaQuery.Locale
    ) {
      writer.name("tickerMeta")
      TickerMeta.obj().nullable().toJson(writer, customScalarAdapters, value.tickerMeta)
    }
  }

  object TickerMeta : Adapter<TickersMetaQuery.TickerMeta> {
    val RESPONSE_NAMES = listOf<String>(
        "defaultCurrency",
        "currencySymbols"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TickersMetaQuery.TickerMeta {
      var defaultCurrency: String? = null
      var currencySymbols: List<TickersMetaQuery.CurrencySymbol?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> defaultCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself has no outer nullable(), so a JSON null in its place is not read as a
          // list. Its entries may still be null, so [null, {...}] gives two entries.
          1 -> currencySymbols = CurrencySymbol.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // defaultCurrency and currencySymbols are both required, and a missing one makes !! throw
      // NullPointerException.
      return TickersMetaQuery.TickerMeta(
        defaultCurrency = defaultCurrency!!,
        currencySymbols = currencySymbols!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TickersMetaQuery.TickerMeta
    ) {
      writer.name("defaultCurrency")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultCurrency)
      writer.name("currencySymbols")
      // Writes the list with no null check, matching the non-null currencySymbols that fromJson
      // requires.
      CurrencySymbol.obj().nullable().list().toJson(writer, customScalarAdapters, value.currencySymbols)
    }
  }
}
