/*
 * Retrofit interface for the catalog's endpoints, relative to the service's base URL; each call
 * suspends until the answer is parsed.
 */
package app.client.catalog

import app.api.StampListResponse
import app.model.StampsPage
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The catalog API: its stamps (filtered and paged by the query), themes and similar stamps.
 */
interface CatalogService {
    @GET("stamps")
    suspend fun listStamps(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): StampsPage

    @GET("themes")
    suspend fun listThemes(): StampListResponse

    /** Stamps like the given ones (ids joined by commas), at most limit of them. */
    @GET("similar")
    suspend fun listSimilarStamps(@Query("stamps") stampIds: String, @Query("\$limit") limit: Int): StampsPage
}
