/*
 * Implements WildcardType with exactly one upper bound and at most one lower bound, both
 * canonicalized. The constructor accepts either the form ? super X, where the upper bound must be
 * Object, or the form ? extends Y, which has no lower bound. The getters build new arrays on each
 * call, and equality is left to TypeSupport.equal.
 */
package app.json.types;

import app.json.TypeSupport;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // A call needs exactly one upper bound and zero or one lower bound; any other count throws
        // IllegalArgumentException.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        if (lowerBounds.length == 1) {
            if (lowerBounds[0] == null) {
                throw new NullPointerException();
            }
            TypeUtils.validateType(lowerBounds[0]);
            // With a lower bound, the upper bound must be Object.class itself; for example, ?
            // super Integer is accepted only with upper bound Object.
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = TypeUtils.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            if (upperBounds[0] == null) {
                throw new NullPointerException();
            }
            TypeUtils.validateType(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = TypeUtils.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type == null) {
            // A missing lower bound is reported as the shared empty array rather than a new one.
            return TypeUtils.EMPTY_TYPE_ARRAY;
        }
        return new Type[]{type};
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && TypeSupport.equal(this, (WildcardType) obj);
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // A missing lower bound contributes 1 where its hash plus 31 would otherwise go.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            StringBuilder sb = new StringBuilder("? super ");
            sb.append(TypeUtils.typeToString(type));
            return sb.toString();
        }
        Type type2 = this.upperBound;
        // An upper bound of Object with no lower bound prints as a bare ?; any other upper bound
        // prints as ? extends followed by the bound.
        if (type2 == Object.class) {
            return "?";
        }
        StringBuilder sb2 = new StringBuilder("? extends ");
        sb2.append(TypeUtils.typeToString(type2));
        return sb2.toString();
    }
}
