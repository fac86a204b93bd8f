/*
 * Maps GraphQL Int to kotlin.Int, used for the postsCount field.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
