package app.collection;

import java.util.HashMap;

import s.h0.o_2;
import s.h0.t;
import s.h0.u;

/**
 * Endpoints for the user's stamp records. Every call takes the Authorization header value and
 * finishes through the trailing continuation argument.
 */
public interface UserStampService {
    @o_2("user_stamps")
    Object createUserStamp(@s.h0.i_2("Authorization") String authorization, @s.h0.a CreateUserStampRequest createUserStampRequest, o.r.d<? super UserStamp> continuation);

    @s.h0.b("user_stamps")
    Object deleteUserStamp(@s.h0.i_2("Authorization") String authorization, @t("stamp_id") String stampId, o.r.d<? super UserStamp> continuation);

    @s.h0.f("user_stamps")
    Object getUserStamp(@s.h0.i_2("Authorization") String authorization, @t("stamp_id") String stampId, o.r.d<? super PagedUserStamps> continuation);

    /**
     * Both list calls fix is_owned and newest-first order by updated_at in the path. Extra query
     * entries come from the map.
     */
    @s.h0.f("user_stamps?is_owned=false&$sort[updated_at]=-1")
    Object listUnownedUserStamps(@s.h0.i_2("Authorization") String authorization, @u HashMap<String, Object> queries, o.r.d<? super PagedUserStamps> continuation);

    @s.h0.f("user_stamps?is_owned=true&$sort[updated_at]=-1")
    Object listUserStamps(@s.h0.i_2("Authorization") String authorization, @u HashMap<String, Object> queries, o.r.d<? super PagedUserStamps> continuation);
}
