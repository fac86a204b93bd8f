/*
 * Locale object type, the root field type of all three queries.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class Locale {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Locale").build()
  }
}
