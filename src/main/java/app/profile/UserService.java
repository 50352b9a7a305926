/*
 * Declares two authorized Retrofit GET calls in suspend style, each taking an Authorization header
 * value and a continuation, which yield a UserLocation from loc or a UserPage from users.
 */
package app.profile;

public interface UserService {
    @retrofit2.http.GET("loc")
    Object fetchLocation(@retrofit2.http.Header("Authorization") String authorization, kotlin.coroutines.Continuation<? super UserLocation> continuation);

    @retrofit2.http.GET("users")
    Object fetchUsers(@retrofit2.http.Header("Authorization") String authorization, kotlin.coroutines.Continuation<? super UserPage> continuation);
}
