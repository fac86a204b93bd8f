/*
 * Defines a GraphQL query, run through Apollo, that fetches a locale's coins together with their
 * rates in the requested fiat currencies. The two optional variables are written to JSON by
 * RatesQuery_VariablesAdapter. The response adapter parses the reply into the nested Data, Locale,
 * Coin and Rate classes. rootField binds the generated selections to the schema's Query type.
 */
package valtefen.com

import valtefen.com.adapter.RatesQuery_ResponseAdapter
import valtefen.com.adapter.RatesQuery_VariablesAdapter
import valtefen.com.selections.RatesQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional.Absent marks a variable the caller did not set, which Apollo keeps distinct from
 * Optional.Present(null).
 */
data class RatesQuery(
  val short: Optional<String?> = Optional.Absent,
  val fiatCurrencies: Optional<List<String?>?> = Optional.Absent
) : Query<RatesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", valtefen.com.type.Query.type)
        .selections(RatesQuerySelections.__root)
        .build()

  /**
   * obj() wraps the generated Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = RatesQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RatesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val locale: Locale?
  ) : Query.Data

  data class Locale(
    val coins: List<Coin?>?
  )

  /**
   * id, slug and name are non-null, so the response must supply them; the other fields may be
   * null.
   */
  data class Coin(
    val cacheKey: String?,
    val id: String,
    val slug: String,
    val name: String,
    val label: String?,
    val logoPng: String?,
    val logoPngDark: String?,
    val rates: List<Rate?>?
  )

  data class Rate(
    val cacheKey: String?,
    val price: Double,
    val change24h: Double
  )

  companion object {
    const val OPERATION_ID: String =
        "d9697161c5bde2eb29452e858d12382e11dc8a5b4d41de53717e18a9a126cdff"

    /**
     * ${'$'} inserts a literal dollar sign, so GraphQL variables such as $short are not read as
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Rates(${'$'}short: String, ${'$'}fiatCurrencies: [String]) { locale(short: ${'$'}short) { coins { cacheKey id slug name label logoPng logoPngDark rates(fiatCurrencies: ${'$'}fiatCurrencies) { cacheKey price change24h } } } }"

    const val OPERATION_NAME: String = "Rates"
  }
}
