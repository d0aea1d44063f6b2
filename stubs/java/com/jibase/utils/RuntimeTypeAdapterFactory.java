/*
 * Gson factory that writes each registered subclass of one base class as a JSON object labelled in
 * a "type" field and reads it back by that label; create snapshots the registrations, so b calls
 * made after it are not seen.
 */
package com.jibase.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the developer base library's RuntimeTypeAdapterFactory (com.jibase, not served):
 * lets Gson write and read a sealed class by its subclasses, each object carrying its subclass's
 * label in a "type" field. The app calls it by the library's shrunk names: {@link #a} makes the
 * factory for a base class, {@link #b} registers a subclass under a label.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private static final String TYPE_FIELD = "type";

    private final Class<T> baseType;
    private final Map<String, Class<?>> labelToType = new LinkedHashMap<>();
    private final Map<Class<?>, String> typeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<T> baseType) {
        this.baseType = baseType;
    }

    /** A factory for the subclasses of {@code baseType}. */
    public static <T> RuntimeTypeAdapterFactory<T> a(Class<T> baseType) {
        return new RuntimeTypeAdapterFactory<>(baseType);
    }

    /** Registers {@code type} under {@code label}; a label or class may be registered once. */
    public RuntimeTypeAdapterFactory<T> b(Class<? extends T> type, String label) {
        // A null type or label is accepted here, unlike the Gson extras class, which throws
        // NullPointerException.
        if (labelToType.containsKey(label) || typeToLabel.containsKey(type)) {
            throw new IllegalArgumentException("types and labels must be unique: " + label);
        }
        labelToType.put(label, type);
        typeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType() != baseType) {
            return null;
        }
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> byLabel = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> byType = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToType.entrySet()) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            byLabel.put(entry.getKey(), delegate);
            byType.put(entry.getValue(), delegate);
        }
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                String label = typeToLabel.get(value.getClass());
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) byType.get(value.getClass());
                if (label == null || delegate == null) {
                    throw new JsonParseException("unregistered subtype " + value.getClass().getName() + " of " + baseType.getName());
                }
                JsonObject fields = delegate.toJsonTree(value).getAsJsonObject();
                JsonObject labelled = new JsonObject();
                labelled.addProperty(TYPE_FIELD, label);
                // A subclass field named "type" silently replaces the label here, where the Gson
                // extras class by default throws JsonParseException.
                for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                    labelled.add(field.getKey(), field.getValue());
                }
                elements.write(out, labelled);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement element = elements.read(in);
                if (element == null || element.isJsonNull()) {
                    return null;
                }
                JsonElement label = element.getAsJsonObject().remove(TYPE_FIELD);
                if (label == null) {
                    throw new JsonParseException("no " + TYPE_FIELD + " field for " + baseType.getName());
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) byLabel.get(label.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("unknown " + baseType.getName() + " subtype " + label.getAsString());
                }
                return delegate.fromJsonTree(element);
            }
        }.nullSafe();
    }
}
