/*
 * Defines a GraphQL query for the Apollo Kotlin client that fetches a locale's ticker metadata:
 * its default currency and its currency names with their signs. The client calls id, document and
 * name to identify the operation, and serializeVariables to write the short variable. It calls
 * adapter to parse the JSON response into the nested Data, Locale, TickerMeta and CurrencySymbol
 * classes. rootField describes the same selection as a compiled field tree rooted at data.
 */
package valtefen.com

import valtefen.com.adapter.TickersMetaQuery_ResponseAdapter
import valtefen.com.adapter.TickersMetaQuery_VariablesAdapter
import valtefen.com.selections.TickersMetaQuerySelections

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * short defaults to Optional.Absent, which is distinct from Optional.Present(null), an explicit
 * null value.
 */
public data class TickersMetaQuery(
  public val short: Optional<String?> = Optional.Absent,
) : Query<TickersMetaQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = TickersMetaQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = TickersMetaQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = valtefen.com.type.Query.type
  ).selections(TickersMetaQuerySelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "fe3156abf791641b8d64cd1a1ac0b6ec9558b207d0ab5347ae9dc1ded3c4d3a1"

    public const val OPERATION_NAME: String = "TickersMetaQuery"

    // This is a getter, so the string is rebuilt on each access; ${'$'} produces the literal
    // dollar sign that GraphQL variables need.
    public val OPERATION_DOCUMENT: String
      get() =
          "query TickersMetaQuery(${'$'}short: String) { locale(short: ${'$'}short) { tickerMeta { defaultCurrency currencySymbols { name sign } } } }"
  }

  public data class Data(
    public val locale: Locale?,
  ) : Query.Data

  public data class Locale(
    public val tickerMeta: TickerMeta?,
  )

  public data class TickerMeta(
    public val defaultCurrency: String,
    public val currencySymbols: List<CurrencySymbol?>,
  )

  public data class CurrencySymbol(
    public val name: String,
    public val sign: String,
  )
}
