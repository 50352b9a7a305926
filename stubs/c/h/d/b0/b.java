// Shim for com.google.gson.annotations.SerializedName under its shrunk name: the field's JSON
// name, honoured by the Gson of c.h.d.j_2.
package c.h.d.b0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
    String value();
}
