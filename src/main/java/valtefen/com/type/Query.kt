/*
 * Query object type handle, built once when its companion initialises.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
