package valtefen.com.utils

/**
 * Base addresses of the app's servers, each read from a Java system property so that a run or a
 * test can point it at another host; the defaults are the production addresses.
 */
object ServerUrls {
    /**
     * These are getters, so each read sees the property as it is now. A rule that sets it before
     * the first read is obeyed. The graphql address keeps its trailing "/v1/", and the other two
     * have no trailing slash.
     */
    val graphql: String get() = System.getProperty("valtefen.graphql.url", "https://conpletus.valtefen.com/v1/")
    val ticker: String get() = System.getProperty("valtefen.ticker.url", "https://ticker-api.valtefen.com")
    val images: String get() = System.getProperty("valtefen.images.url", "https://images.valtefen.com/images")
}
