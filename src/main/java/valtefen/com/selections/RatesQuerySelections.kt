/*
 * Lists the fields a rates query reads: under a locale chosen by the short variable, each coin's
 * identity and logo fields, and under each coin its rates for the currencies in the fiatCurrencies
 * variable. Nested lists feed their parents through selections(), bottom up, so __root alone
 * carries the full tree.
 */
package valtefen.com.selections

import valtefen.com.type.Coin
import valtefen.com.type.CoinRate
import valtefen.com.type.GraphQLFloat
import valtefen.com.type.GraphQLID
import valtefen.com.type.GraphQLString
import valtefen.com.type.Locale
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object RatesQuerySelections {
  /**
   * price and change24h are non-null, and GraphQLFloat maps them to kotlin.Float.
   */
  private val __rates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cacheKey",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "change24h",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
  )

  /**
   * name is required, but label and both logo fields may be null. rates takes fiatCurrencies from
   * the variables, so different currency sets are cached as separate rates entries under the same
   * coin.
   */
  private val __coins: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cacheKey",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "logoPng",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "logoPngDark",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "rates",
      type = CoinRate.type.list()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "fiatCurrencies",
        value = CompiledVariable("fiatCurrencies")
      )
      .build(),
    ))
    .selections(__rates)
    .build(),
  )

  /**
   * coins is a nullable list whose elements may also be null.
   */
  private val __locale: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "coins",
      type = Coin.type.list()
    )
    .selections(__coins)
    .build(),
  )

  /**
   * Uses the same locale root as the other queries, with short taken from the variables.
   */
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
