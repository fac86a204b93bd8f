/*
 * Maps GraphQL Float to kotlin.Float; used for price and change24h.
 */
package valtefen.com.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
