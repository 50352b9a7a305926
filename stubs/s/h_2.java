// Shim for retrofit2.Converter and Converter.Factory under their shrunk names: `a(value)` converts;
// a factory's `a(...)` gives the request-body converter and `b(...)` the response-body one, which
// the real Retrofit reaches through Converter.Factory.
package s;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public interface h_2<F, T> {
    T a(F value) throws IOException;

    abstract class a extends Converter.Factory {
        public abstract h_2<?, p.g0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, b0 retrofit);

        public abstract h_2<p.j0, ?> b(Type type, Annotation[] annotations, b0 retrofit);

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            h_2<Object, p.g0> converter = (h_2<Object, p.g0>) a(type, parameterAnnotations, methodAnnotations, new b0(retrofit));
            return converter != null ? converter::a : null;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            h_2<p.j0, ?> converter = b(type, annotations, new b0(retrofit));
            return converter != null ? body -> converter.a(new p.j0(body)) : null;
        }
    }
}
