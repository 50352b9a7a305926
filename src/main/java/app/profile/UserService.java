package app.profile;

/**
 * Both calls send the given string as the Authorization header. The result goes to the
 * continuation.
 */
public interface UserService {
    @s.h0.f("loc")
    Object fetchLocation(@s.h0.i_2("Authorization") String authorization, o.r.d<? super UserLocation> continuation);

    @s.h0.f("users")
    Object fetchUsers(@s.h0.i_2("Authorization") String authorization, o.r.d<? super UserPage> continuation);
}
