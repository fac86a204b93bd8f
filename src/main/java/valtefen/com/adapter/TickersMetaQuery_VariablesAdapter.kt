/*
 * Writes the short variable of the tickers meta query as JSON, and any attempt to read variables
 * back throws IllegalStateException.
 */
package valtefen.com.adapter

import valtefen.com.TickersMetaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TickersMetaQuery_VariablesAdapter : Adapter<TickersMetaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TickersMetaQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TickersMetaQuery
  ) {
    // short is written only when wrapped in Optional.Present. An absent value writes nothing,
    // while a present null writes the key with null.
    if (value.short is Optional.Present) {
    writer.name("short")
    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.short)
    }
  }
}
