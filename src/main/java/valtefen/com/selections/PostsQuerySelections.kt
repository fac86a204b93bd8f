/*
 * Describes, as nested field trees, which fields the posts query reads under a locale, so Apollo's
 * normalized cache can store and read the response. Each private list is the selection set of one
 * object field and is plugged into its parent through selections(). __root is the only public
 * entry and carries the whole tree through locale, posts and data.
 */
package valtefen.com.selections

import valtefen.com.type.Category
import valtefen.com.type.CategoryTranslate
import valtefen.com.type.GraphQLBoolean
import valtefen.com.type.GraphQLID
import valtefen.com.type.GraphQLInt
import valtefen.com.type.GraphQLString
import valtefen.com.type.Locale
import valtefen.com.type.PaginatedPosts
import valtefen.com.type.Post
import valtefen.com.type.PostTranslate
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object PostsQuerySelections {
  /**
   * Fields read from each post's translation. Only id and title are wrapped in notNull(), so
   * cacheKey, avatar and publishedHumanFormat may come back null.
   */
  private val __postTranslate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cacheKey",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "publishedHumanFormat",
      type = GraphQLString.type
    )
    .build(),
  )

  /**
   * Declared before __category because object properties initialise top to bottom, and a list must
   * exist before a parent field embeds it.
   */
  private val __categoryTranslates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cacheKey",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  /**
   * categoryTranslates uses list() without notNull(), so both the list and each of its elements
   * may be null.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cacheKey",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "categoryTranslates",
      type = CategoryTranslate.type.list()
    )
    .selections(__categoryTranslates)
    .build(),
  )

  /**
   * Describes one element of the posts list: scalars plus two nested objects, each taking its
   * selection list from above.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cacheKey",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "postTranslate",
      type = PostTranslate.type
    )
    .selections(__postTranslate)
    .build(),
    CompiledField.Builder(
      name = "category",
      type = Category.type
    )
    .selections(__category)
    .build(),
  )

  /**
   * In this page wrapper hasMorePosts is the only non-null field, while data and postsCount may be
   * null.
   */
  private val __posts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = Post.type.list()
    )
    .selections(__data)
    .build(),
    CompiledField.Builder(
      name = "postsCount",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "hasMorePosts",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * length, offset and place are read from the operation variables of those names, while order is
   * fixed to postPublishedTime and cannot be changed by callers. For example, variables length =
   * 10 and offset = 20 resolve to the arguments length: 10 and offset: 20.
   */
  private val __locale: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "posts",
      type = PaginatedPosts.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "length",
        value = CompiledVariable("length")
      )
      .build(),
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("offset")
      )
      .build(),
      CompiledArgument.Builder(
        name = "order",
        value = "postPublishedTime"
      )
      .build(),
      CompiledArgument.Builder(
        name = "place",
        value = CompiledVariable("place")
      )
      .build(),
    ))
    .selections(__posts)
    .build(),
  )

  /**
   * The short argument comes from the short variable, so the cache keys each locale's field by
   * that value and keeps a separate posts subtree per locale.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "locale",
      type = Locale.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "short",
        value = CompiledVariable("short")
      )
      .build(),
    ))
    .selections(__locale)
    .build(),
  )
}
