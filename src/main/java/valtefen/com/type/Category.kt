/*
 * Schema type handle for Category, referenced by the posts selections.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class Category {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Category").build()
  }
}
