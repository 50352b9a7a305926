// Shim for com.google.gson.reflect.TypeToken under its shrunk name: `b` is the type, given or
// captured from the subclass's type argument.
package c.h.d.d0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    public final Type b;

    protected a() {
        this.b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public a(Type type) {
        this.b = type;
    }
}
