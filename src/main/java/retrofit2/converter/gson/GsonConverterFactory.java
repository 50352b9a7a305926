/*
 * Plugs one shared gson object into the two converter slots. a returns a GsonRequestBodyConverter
 * and b returns a GsonResponseBodyConverter, each built around the adapter that gson.d returns for
 * the requested type. The adapter is looked up again on every call to a or b, and both converters
 * receive this same gson instance.
 */
package retrofit2.converter.gson;

import c.h.d.j_2;
import c.h.d.z;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import p.g0;
import p.j0;

import s.b0;
import s.h_2;

public final class GsonConverterFactory extends h_2.a {
    /**
     * Public and final; every converter made by a or b holds this same object.
     */
    public final j_2 gson;

    @Override
    public h_2<?, g0> a(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, b0 retrofit) {
        // Both directions fetch an adapter for the exact requested type from the shared instance;
        // the annotations and the b0 argument are never used.
        z adapter = gson.d(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public h_2<j0, ?> b(Type type, Annotation[] annotations,
                                                          b0 retrofit) {
        z adapter = gson.d(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    public GsonConverterFactory(j_2 gson) {
        this.gson = gson;
    }
}
