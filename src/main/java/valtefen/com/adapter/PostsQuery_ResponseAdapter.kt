/*
 * Turns the JSON response of PostsQuery into its nested Kotlin types and writes those types back
 * as JSON. The objects chain from Data to Locale to Posts, then to a list of Data1 entries, each
 * holding a PostTranslate and a Category with its own CategoryTranslate list. Each fromJson hands
 * nested objects to the sibling adapter through obj().nullable(), so the JSON braces and null
 * values are handled around it. Within each adapter, the position of a name in RESPONSE_NAMES is
 * the index its when branch matches. The adapters hold no mutable state.
 */
package valtefen.com.adapter

import valtefen.com.PostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PostsQuery_ResponseAdapter {
  object Data : Adapter<PostsQuery.Data> {
    /**
     * The index of each name here is the branch number in fromJson, so reordering or inserting a
     * name without changing the when branches sends values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "locale"
    )

    /**
     * The reader is already inside the object, because the caller's obj() wrapper opens and closes
     * it. The loop reads fields in any order and stops at the first selectName result that no
     * branch matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsQuery.Data {
      var locale: PostsQuery.Locale? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null locale, and obj() reads the braces around
          // Locale.fromJson. A locale key that never appears also leaves locale null.
          0 -> locale = Locale.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PostsQuery.Data(
        locale = locale
      )
    }

    /**
     * Only the name and value pair is written here. The braces around it come from the obj()
     * wrapper at the call site.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsQuery.Data) {
      writer.name("locale")
      Locale.obj().nullable().toJson(writer, customScalarAdapters, value.locale)
    }
  }

  object Locale : Adapter<PostsQuery.Locale> {
    val RESPONSE_NAMES: List<String> = listOf(
      "posts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsQuery.Locale {
      var posts: PostsQuery.Posts? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> posts = Posts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PostsQuery.Locale(
        posts = posts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsQuery.Locale) {
      writer.name("posts")
      Posts.obj().nullable().toJson(writer, customScalarAdapters, value.posts)
    }
  }

  object Posts : Adapter<PostsQuery.Posts> {
    val RESPONSE_NAMES: List<String> = listOf(
      "data",
      "postsCount",
      "hasMorePosts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsQuery.Posts {
      // Each local stays null until its key is read, so it is null if the key is absent.
      var data: List<PostsQuery.Data1?>? = null
      var postsCount: Int? = null
      var hasMorePosts: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() on the outside lets the whole list be null, list() reads the JSON array,
          // and nullable() on the inside lets each element be null. For example, [{...}, null]
          // gives a two-element list whose second entry is null.
          0 -> data = Data1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> postsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter has no null handling, so a JSON null for hasMorePosts is not turned
          // into a null value here.
          2 -> hasMorePosts = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasMorePosts!! throws a NullPointerException when the response has no hasMorePosts key, so
      // that field must be present. data and postsCount can be absent and stay null.
      return PostsQuery.Posts(
        data = data,
        postsCount = postsCount,
        hasMorePosts = hasMorePosts!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsQuery.Posts) {
      writer.name("data")
      // This uses the same adapter chain as reading, so a null list and null elements are written
      // as JSON null.
      Data1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
      writer.name("postsCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.postsCount)
      writer.name("hasMorePosts")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMorePosts)
    }
  }

  /**
   * Reads one element of the Posts data array, with Posts supplying the braces through obj().
   */
  object Data1 : Adapter<PostsQuery.Data1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "cacheKey",
      "id",
      "slug",
      "postTranslate",
      "category"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsQuery.Data1 {
      var cacheKey: String? = null
      var id: String? = null
      var slug: String? = null
      var postTranslate: PostsQuery.PostTranslate? = null
      var category: PostsQuery.Category? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cacheKey accepts null, while id and slug use StringAdapter, which does not handle
          // null.
          0 -> cacheKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postTranslate = PostTranslate.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! and slug!! throw when either key is missing from the element, but a missing
      // postTranslate or category is kept as null.
      return PostsQuery.Data1(
        cacheKey = cacheKey,
        id = id!!,
        slug = slug!!,
        postTranslate = postTranslate,
        category = category
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsQuery.Data1) {
      writer.name("cacheKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cacheKey)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("postTranslate")
      PostTranslate.obj().nullable().toJson(writer, customScalarAdapters, value.postTranslate)
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Reads the postTranslate object of a Data1. Only id and title are required, and avatar and
   * publishedHumanFormat may be null or absent.
   */
  object PostTranslate : Adapter<PostsQuery.PostTranslate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "cacheKey",
      "id",
      "title",
      "avatar",
      "publishedHumanFormat"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsQuery.PostTranslate {
      var cacheKey: String? = null
      var id: String? = null
      var title: String? = null
      var avatar: String? = null
      var publishedHumanFormat: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cacheKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> publishedHumanFormat = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The constructor fails on id!! or title!! if either key was never read.
      return PostsQuery.PostTranslate(
        cacheKey = cacheKey,
        id = id!!,
        title = title!!,
        avatar = avatar,
        publishedHumanFormat = publishedHumanFormat
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsQuery.PostTranslate) {
      writer.name("cacheKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cacheKey)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
      writer.name("publishedHumanFormat")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publishedHumanFormat)
    }
  }

  /**
   * Reads the category object of a Data1, including its nullable list of translations.
   */
  object Category : Adapter<PostsQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
      "cacheKey",
      "id",
      "slug",
      "categoryTranslates"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsQuery.Category {
      var cacheKey: String? = null
      var id: String? = null
      var slug: String? = null
      var categoryTranslates: List<PostsQuery.CategoryTranslate?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cacheKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // This works like the Posts data chain, so the list, and each CategoryTranslate in it,
          // may be null.
          3 -> categoryTranslates = CategoryTranslate.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and slug must both have been read, otherwise the !! throws.
      return PostsQuery.Category(
        cacheKey = cacheKey,
        id = id!!,
        slug = slug!!,
        categoryTranslates = categoryTranslates
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsQuery.Category) {
      writer.name("cacheKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cacheKey)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("categoryTranslates")
      CategoryTranslate.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.categoryTranslates)
    }
  }

  /**
   * Reads one element of a category's categoryTranslates array, where id and title are required.
   */
  object CategoryTranslate : Adapter<PostsQuery.CategoryTranslate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "cacheKey",
      "id",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsQuery.CategoryTranslate {
      var cacheKey: String? = null
      var id: String? = null
      var title: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cacheKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id or title in any element makes the whole response read throw at this point.
      return PostsQuery.CategoryTranslate(
        cacheKey = cacheKey,
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsQuery.CategoryTranslate) {
      writer.name("cacheKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cacheKey)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
