/*
 * TickerMeta object type, the nullable result of the locale tickerMeta field.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class TickerMeta {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TickerMeta").build()
  }
}
