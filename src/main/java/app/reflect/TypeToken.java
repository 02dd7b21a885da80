/*
 * Captures a generic type at runtime, either from the type argument of an anonymous subclass or
 * from a passed Type. Both constructors store the canonical form, its raw class and its hash.
 * Equality compares the canonical types through Gson's type utilities.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int typeHash;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A direct instantiation or a raw subclass has a plain Class as its superclass and reaches
        // the exception, so callers must subclass with a concrete type argument.
        if (!(superclass instanceof Class)) {
            Type canonical = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
            this.type = canonical;
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonical);
            this.typeHash = canonical.hashCode();
            return;
        }
        throw new RuntimeException("Missing type parameter.");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) obj).type);
    }

    @Override
    public final int hashCode() {
        // The hash is computed once in the constructor from the canonical type.
        return this.typeHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    public TypeToken(Type type) {
        // A null type is rejected before canonicalizing.
        Objects.requireNonNull(type);
        Type canonical = $Gson$Types.canonicalize(type);
        this.type = canonical;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonical);
        this.typeHash = canonical.hashCode();
    }
}
