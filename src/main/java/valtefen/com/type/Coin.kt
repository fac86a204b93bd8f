/*
 * Coin object type, element of the coins list in rates selections.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class Coin {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Coin").build()
  }
}
