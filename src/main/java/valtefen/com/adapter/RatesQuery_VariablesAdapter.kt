/*
 * Writes the variables of the rates query as JSON, and any attempt to read them back throws
 * IllegalStateException.
 */
package valtefen.com.adapter

import valtefen.com.RatesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RatesQuery_VariablesAdapter : Adapter<RatesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatesQuery
  ) {
    // Only variables wrapped in Optional.Present are written. An absent variable leaves no key at
    // all, while a present null writes the key with a null value.
    if (value.short is Optional.Present) {
    writer.name("short")
    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.short)
    }
    if (value.fiatCurrencies is Optional.Present) {
    writer.name("fiatCurrencies")
    // fiatCurrencies is a nullable list of nullable strings, so both the whole list and each of
    // its entries may be null.
    NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.fiatCurrencies)
    }
  }
}
