/*
 * Implements ParameterizedType from an owner, a raw type and type arguments, checking and
 * canonicalizing each part as it is stored. The constructor checks the owner against the raw
 * class's enclosing class, copies the argument array, then validates and canonicalizes each
 * argument in place. The accessor hands out copies of the arguments, and equality is left to
 * TypeSupport.equal.
 */
package app.json.types;

import app.json.TypeSupport;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type owner, Type raw, Type... arguments) {
        // This check runs only when raw is a Class. A nested class needs an owner whose raw type
        // is its enclosing class, and a top-level class needs no owner. For example, raw Map.Entry
        // with a null owner throws, and so does raw String with any non-null owner.
        if (raw instanceof Class) {
            Class enclosingClass = ((Class) raw).getEnclosingClass();
            if (owner != null) {
                if (enclosingClass == null || TypeSupport.getRawType(owner) != enclosingClass) {
                    StringBuilder sb = new StringBuilder("unexpected owner type for ");
                    sb.append(raw);
                    sb.append(": ");
                    sb.append(owner);
                    throw new IllegalArgumentException(sb.toString());
                }
            } else if (enclosingClass != null) {
                StringBuilder sb2 = new StringBuilder("unexpected owner type for ");
                sb2.append(raw);
                sb2.append(": ");
                sb2.append("null");
                throw new IllegalArgumentException(sb2.toString());
            }
        }
        // A null owner stays null; every other part is canonicalized.
        this.ownerType = owner == null ? null : TypeUtils.canonicalize(owner);
        this.rawType = TypeUtils.canonicalize(raw);
        // Cloning keeps the caller's array unchanged when the elements are replaced by their
        // canonical forms below.
        this.typeArguments = (Type[]) arguments.clone();
        int i = 0;
        while (true) {
            Type[] args = this.typeArguments;
            if (i < args.length) {
                // A null argument throws NullPointerException before any validation of it.
                if (args[i] != null) {
                    TypeUtils.validateType(args[i]);
                    Type[] current = this.typeArguments;
                    current[i] = TypeUtils.canonicalize(current[i]);
                    i++;
                } else {
                    throw new NullPointerException();
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a new copy, so callers cannot change the stored arguments.
        Type[] args = this.typeArguments;
        Type[] copy = new Type[args.length];
        System.arraycopy(args, 0, copy, 0, args.length);
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TypeSupport.equal(this, (ParameterizedType) obj);
    }

    @Override
    public final int hashCode() {
        // XORs the hash of the argument array, the raw type's hash and the owner's hash, using 0
        // when the owner is null.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Set set = TypeUtils.TYPE_SET;
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Type[] args = this.typeArguments;
        // Reserves about 30 characters for the raw type and for each argument; with no arguments,
        // only the raw type's name is returned, with no angle brackets.
        StringBuilder sb = new StringBuilder((args.length + 1) * 30);
        sb.append(TypeUtils.typeToString(this.rawType));
        if (args.length == 0) {
            return sb.toString();
        }
        sb.append("<");
        sb.append(TypeUtils.typeToString(args[0]));
        for (int i = 1; i < args.length; i++) {
            sb.append(", ");
            sb.append(TypeUtils.typeToString(args[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
