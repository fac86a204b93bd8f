/*
 * Selects ticker metadata for one locale: its default currency and a list of currency symbols,
 * each with a name and a sign. The three private lists nest bottom up into __root, the only public
 * member.
 */
package valtefen.com.selections

import valtefen.com.type.Currency
import valtefen.com.type.GraphQLString
import valtefen.com.type.Locale
import valtefen.com.type.TickerMeta
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object TickersMetaQuerySelections {
  /**
   * Both fields are notNull(), so every currency entry must carry a name and a sign.
   */
  private val __currencySymbols: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "sign",
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  /**
   * list().notNull() makes the list itself required, while each Currency element may still be
   * null.
   */
  private val __tickerMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "defaultCurrency",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "currencySymbols",
      type = Currency.type.list().notNull()
    )
    .selections(__currencySymbols)
    .build(),
  )

  /**
   * tickerMeta is nullable, so a locale may return no metadata at all.
   */
  private val __locale: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tickerMeta",
      type = TickerMeta.type
    )
    .selections(__tickerMeta)
    .build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "locale",
      type = Locale.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "short",
        value = CompiledVariable("short")
      )
      .build(),
    ))
    .selections(__locale)
    .build(),
  )
}
