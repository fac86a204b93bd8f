/*
 * Maps GraphQL String to kotlin.String for text fields, including cacheKey.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
