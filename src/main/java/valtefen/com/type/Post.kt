/*
 * Post object type, the element type of the paginated data list.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class Post {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Post").build()
  }
}
