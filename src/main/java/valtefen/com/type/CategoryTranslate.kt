/*
 * Holds the CategoryTranslate object type used in category translation lists.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class CategoryTranslate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CategoryTranslate").build()
  }
}
