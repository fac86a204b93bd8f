/*
 * Provides a shared Gson instance that parses Rate through RateDeserializer and handles other
 * types with Gson's defaults.
 */
package com.telvivex.types

import com.google.gson.GsonBuilder

val gson = GsonBuilder()
    .registerTypeAdapter(Rate::class.java, RateDeserializer())
    .create()
