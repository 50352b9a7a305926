// Shim for okhttp3.OkHttpClient and its Builder under their shrunk names: the builder keeps the
// interceptors (`a` is addInterceptor) and the connect/read/write timeouts in ms (`x`, `y`, `z_2`);
// `new z(builder)` builds the real client from them.
package p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class z {
    public final OkHttpClient client;

    public z(b builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.x, TimeUnit.MILLISECONDS)
                .readTimeout(builder.y, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.z_2, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.interceptors) {
            real.addInterceptor(interceptor);
        }
        this.client = real.build();
    }

    public static final class b {
        final List<Interceptor> interceptors = new ArrayList<>();
        // OkHttp's defaults: 10 seconds each.
        public int x = 10_000;
        public int y = 10_000;
        public int z_2 = 10_000;

        public b a(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }
    }
}
