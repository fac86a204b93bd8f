/*
 * Currency object type, the element type of ticker currencySymbols.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class Currency {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Currency").build()
  }
}
