// Shim for com.google.gson.FieldNamingPolicy under its shrunk name.
package c.h.d;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

public interface c_2 extends FieldNamingStrategy {
    c_2 IDENTITY = FieldNamingPolicy.IDENTITY::translateName;
}
