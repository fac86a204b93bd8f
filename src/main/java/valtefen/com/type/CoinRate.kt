/*
 * CoinRate object type, the element type of each coin's rates list.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class CoinRate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CoinRate").build()
  }
}
