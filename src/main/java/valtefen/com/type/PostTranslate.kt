/*
 * PostTranslate object type, holding each post's translated title and avatar.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.ObjectType

public class PostTranslate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PostTranslate").build()
  }
}
