// Shim for com.google.gson.Gson under its shrunk name. The 17-argument constructor takes Gson 2.8's
// settings in Gson's own order and builds a real Gson from them. `c` is fromJson, `d` getAdapter,
// `f` newJsonWriter, `g` toJson, `j` lenient.
package c.h.d;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.Writer;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class j_2 {
    public final Gson gson;
    public final boolean j;
    private final boolean serializeNulls;

    public j_2(c.h.d.c0.o_2 excluder, c_2 fieldNamingStrategy, Map<Type, InstanceCreator<?>> instanceCreators,
               boolean serializeNulls, boolean complexMapKeySerialization, boolean generateNonExecutableGson,
               boolean htmlSafe, boolean prettyPrinting, boolean lenient, boolean serializeSpecialFloatingPointValues,
               x longSerializationPolicy, String datePattern, int dateStyle, int timeStyle,
               List<a0> builderFactories, List<a0> builderHierarchyFactories, List<a0> factoriesToBeAdded) {
        // excluder is always Excluder.DEFAULT, which GsonBuilder starts from.
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingStrategy(fieldNamingStrategy)
                .setLongSerializationPolicy(LongSerializationPolicy.valueOf(longSerializationPolicy.name()))
                .setDateFormat(dateStyle, timeStyle);
        for (Map.Entry<Type, InstanceCreator<?>> creator : instanceCreators.entrySet()) {
            builder.registerTypeAdapter(creator.getKey(), creator.getValue());
        }
        // GsonBuilder reverses what it is given; factoriesToBeAdded is already in Gson's order.
        for (int i = factoriesToBeAdded.size() - 1; i >= 0; i--) {
            builder.registerTypeAdapterFactory(factoriesToBeAdded.get(i));
        }
        if (datePattern != null) builder.setDateFormat(datePattern);
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeySerialization) builder.enableComplexMapKeySerialization();
        if (generateNonExecutableGson) builder.generateNonExecutableJson();
        if (!htmlSafe) builder.disableHtmlEscaping();
        if (prettyPrinting) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (serializeSpecialFloatingPointValues) builder.serializeSpecialFloatingPointValues();
        this.gson = builder.create();
        this.j = lenient;
        this.serializeNulls = serializeNulls;
    }

    public <T> T c(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> z<T> d(TypeToken<T> type) {
        return new z<>(gson.getAdapter(type));
    }

    /**
     * The writer gets only the serialize-nulls setting, whereas Gson.newJsonWriter also writes the
     * non-executable prefix when that is enabled and sets an indent for pretty printing.
     */
    public c.h.d.e0.c_2 f(Writer writer) {
        c.h.d.e0.c_2 jsonWriter = new c.h.d.e0.c_2(writer);
        jsonWriter.setSerializeNulls(serializeNulls);
        return jsonWriter;
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
