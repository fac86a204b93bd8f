/*
 * Describes a GraphQL query for a page of posts in a locale, built on Apollo's Query interface.
 * Apollo writes the constructor fields as variables through serializeVariables, sends the text
 * from document(), and reads the JSON reply through adapter() into the nested classes from Data
 * down to CategoryTranslate. rootField gives the normalized cache the same selection tree, so the
 * classes, the selections and the document must list the same fields.
 */
package valtefen.com

import valtefen.com.adapter.PostsQuery_ResponseAdapter
import valtefen.com.adapter.PostsQuery_VariablesAdapter
import valtefen.com.selections.PostsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * short and place default to Optional.Absent, which leaves them out of the variables, so the
 * document's default "index" applies to place; offset and length match Int! and are always sent.
 */
data class PostsQuery(
  val short: Optional<String?> = Optional.Absent,
  val offset: Int,
  val length: Int,
  val place: Optional<String?> = Optional.Absent,
) : Query<PostsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    PostsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PostsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root field is named "data" and typed as the schema's Query type, and its selections come
    // from PostsQuerySelections.__root.
    return CompiledField.Builder(
      name = "data",
      type = valtefen.com.type.Query.type
    ).selections(PostsQuerySelections.__root).build()
  }

  data class Data(
    val locale: Locale?,
  ) : Query.Data

  data class Locale(
    val posts: Posts?,
  )

  /**
   * Both the list and each element may be null, while hasMorePosts is always present.
   */
  data class Posts(
    val data: List<Data1?>?,
    @Deprecated("")
    val postsCount: Int?,
    val hasMorePosts: Boolean,
  )

  data class Data1(
    val cacheKey: String?,
    val id: String,
    val slug: String,
    val postTranslate: PostTranslate?,
    val category: Category?,
  )

  data class PostTranslate(
    val cacheKey: String?,
    val id: String,
    val title: String,
    val avatar: String?,
    val publishedHumanFormat: String?,
  )

  data class Category(
    val cacheKey: String?,
    val id: String,
    val slug: String,
    val categoryTranslates: List<CategoryTranslate?>?,
  )

  data class CategoryTranslate(
    val cacheKey: String?,
    val id: String,
    val title: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "4e6812f04cb02f15110fdad572f85a99469f18495adbeba2ab8dab6790eb9c11"

    public const val OPERATION_NAME: String = "PostsQuery"

    /**
     * ${'$'} puts a literal dollar sign into the text, and posts are always ordered by
     * "postPublishedTime"; as a getter, it rebuilds the string on each read.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query PostsQuery(${'$'}short: String, ${'$'}offset: Int!, ${'$'}length: Int!, ${'$'}place: String = \"index\" ) { locale(short: ${'$'}short) { posts(order: \"postPublishedTime\", offset: ${'$'}offset, length: ${'$'}length, place: ${'$'}place) { data { cacheKey id slug postTranslate { cacheKey id title avatar publishedHumanFormat } category { cacheKey id slug categoryTranslates { cacheKey id title } } } postsCount hasMorePosts } } }"
  }
}
