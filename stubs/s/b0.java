// Shim for retrofit2.Retrofit and its Builder under their shrunk names: `b(url)` baseUrl,
// `d(client)` client, `a(factory)` addConverterFactory, `c()` build; `b0.b(Class)` create.
package s;

import retrofit2.Retrofit;

public final class b0 {
    public final Retrofit retrofit;

    public b0(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class b {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        public b b(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public b d(p.z client) {
            builder.client(client.client);
            return this;
        }

        public b a(h_2.a factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public b0 c() {
            return new b0(builder.build());
        }
    }
}
