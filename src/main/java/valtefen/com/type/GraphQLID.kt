/*
 * Maps GraphQL ID to kotlin.String, so every id reads as text.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
