/*
 * PaginatedPosts object type, returned by the posts field with paging arguments.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class PaginatedPosts {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PaginatedPosts").build()
  }
}
