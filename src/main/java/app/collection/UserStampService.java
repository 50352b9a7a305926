/*
 * Retrofit endpoints for a user's stamp records. Each one sends the token in the Authorization
 * header and is declared as a Kotlin suspend function, hence the trailing Continuation and the
 * Object return type.
 */
package app.collection;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserStampService {
    @POST("user_stamps")
    Object createUserStamp(@Header("Authorization") String authorization, @Body CreateUserStampRequest createUserStampRequest, Continuation<? super UserStamp> continuation);

    @DELETE("user_stamps")
    Object deleteUserStamp(@Header("Authorization") String authorization, @Query("stamp_id") String stampId, Continuation<? super UserStamp> continuation);

    /**
     * Looks up a record by stamp_id but still returns the paged wrapper, so a caller reads any
     * match from its data list.
     */
    @GET("user_stamps")
    Object getUserStamp(@Header("Authorization") String authorization, @Query("stamp_id") String stampId, Continuation<? super PagedUserStamps> continuation);

    /**
     * The fixed query selects is_owned=false with a -1 sort on updated_at, and the map's entries
     * are added to it as extra query parameters.
     */
    @GET("user_stamps?is_owned=false&$sort[updated_at]=-1")
    Object listUnownedUserStamps(@Header("Authorization") String authorization, @QueryMap HashMap<String, Object> queries, Continuation<? super PagedUserStamps> continuation);

    /**
     * Same as the unowned listing, but the fixed query selects is_owned=true.
     */
    @GET("user_stamps?is_owned=true&$sort[updated_at]=-1")
    Object listOwnedUserStamps(@Header("Authorization") String authorization, @QueryMap HashMap<String, Object> queries, Continuation<? super PagedUserStamps> continuation);
}
