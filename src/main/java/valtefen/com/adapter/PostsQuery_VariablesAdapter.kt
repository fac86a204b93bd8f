/*
 * Writes PostsQuery's variables as JSON name and value pairs, and reading them back is not
 * supported. offset and length are always written, while short and place are written only when
 * their Optional is Present.
 */
package valtefen.com.adapter

import valtefen.com.PostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PostsQuery_VariablesAdapter : Adapter<PostsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsQuery {
    // Any attempt to read variables back into a PostsQuery throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsQuery) {
    // An Optional.Absent short writes nothing, not even a null value. Present(null) writes
    // "short": null.
    if (value.short is Optional.Present) {
      writer.name("short")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.short)
    }
    // offset and length are written unconditionally with IntAdapter as non-null integers.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("length")
    IntAdapter.toJson(writer, customScalarAdapters, value.length)
    if (value.place is Optional.Present) {
      writer.name("place")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.place)
    }
  }
}
