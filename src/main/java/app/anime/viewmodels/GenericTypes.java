package app.anime.viewmodels;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

public final class GenericTypes {

    /**
     * Returns the element type of the {@code Collection} that {@code contextRawType} implements,
     * or {@code Object.class} if that collection type has no type arguments.
     */
    public static Type getCollectionElementType(Type context, Class<?> contextRawType) {
        // Throws IllegalArgumentException when contextRawType does not implement Collection.
        Type collectionType = getSupertype(context, contextRawType, Collection.class);

        if (collectionType instanceof WildcardType) {
            // A wildcard such as ? extends List<String> is reduced to its first upper bound before
            // reading type arguments.
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        // A raw collection, for example a plain List, has no type arguments, so Object is
        // returned.
        return Object.class;
    }

    /** Returns true if {@code a} and {@code b} are equal. */
    public static boolean typeEquals(Type a, Type b) {
        if (a == b) {
            return true; // Also handles (a == null && b == null).

        } else if (a instanceof Class) {
            // Class already specifies equals().
            if (b instanceof GenericArrayType) {
                // A Class array such as String[] equals a GenericArrayType whose component type
                // equals String.
                return typeEquals(((Class<?>) a).getComponentType(),
                        ((GenericArrayType) b).getGenericComponentType());
            } else {
                return a.equals(b);
            }

        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // Arguments are read from the field i on b_2 instances instead of through
            // getActualTypeArguments.
            Type[] aTypeArguments = pa instanceof Util.ParameterizedTypeImpl
                    ? ((Util.ParameterizedTypeImpl) pa).typeArguments
                    : pa.getActualTypeArguments();
            Type[] bTypeArguments = pb instanceof Util.ParameterizedTypeImpl
                    ? ((Util.ParameterizedTypeImpl) pb).typeArguments
                    : pb.getActualTypeArguments();
            // Arguments are compared with Arrays.equals, so nested parameterized arguments rely on
            // their own equals, not on this method.
            return typeEquals(pa.getOwnerType(), pb.getOwnerType())
                    && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(aTypeArguments, bTypeArguments);

        } else if (a instanceof GenericArrayType) {
            if (b instanceof Class) {
                // Mirrors the Class and GenericArrayType case above, so the comparison is
                // symmetric.
                return typeEquals(((Class<?>) b).getComponentType(),
                        ((GenericArrayType) a).getGenericComponentType());
            } else if (!(b instanceof GenericArrayType)){
                return false;
            }
            GenericArrayType ga = (GenericArrayType) a;
            GenericArrayType gb = (GenericArrayType) b;
            return typeEquals(ga.getGenericComponentType(), gb.getGenericComponentType());

        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            // Bounds are compared in order; the same bounds in a different order do not match.
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());

        } else if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable<?> va = (TypeVariable<?>) a;
            TypeVariable<?> vb = (TypeVariable<?>) b;
            // Two type variables match only if they have the same declaring element, by identity,
            // and the same name.
            return va.getGenericDeclaration() == vb.getGenericDeclaration()
                    && va.getName().equals(vb.getName());

        } else {
            return false; // This isn't a type we support.
        }
    }

    /**
     * Returns the generic form of {@code supertype} as seen from {@code context}. Throws if
     * {@code supertype} is not a supertype of {@code contextRawType}.
     */
    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        if (!supertype.isAssignableFrom(contextRawType)) throw new IllegalArgumentException();
        return Util.resolve(context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype));
    }

    /**
     * Returns a new parameterized type, applying {@code typeArguments} to
     * {@code rawType}.
     *
     * @param rawType       the raw type that this parameterized type is based on.
     * @param typeArguments the type arguments to use for this parameterized type.
     *                      Must not be empty array.
     */
    public static ParameterizedType newParameterizedType(Type rawType, Type... typeArguments) {
        // An empty argument list is rejected, since a parameterized type needs at least one
        // argument.
        if (typeArguments.length == 0) {
            throw new IllegalArgumentException("Missing type arguments for " + rawType);
        }
        return new Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }

    /**
     * Returns the raw (non-generic) type for this type.
     *
     * @param type The generic type whose raw type is to be determined
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            // Type is a normal class.
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return (Class<?>) parameterizedType.getRawType();
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Builds an empty array only to get its class; for example List<String>[] yields
            // List[].class.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            // Type variables are not resolved against their bounds; they always map to Object.
            return Object.class;
        } else if (type instanceof WildcardType) {
            // Only the first upper bound is used, so ? super T maps to Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        } else {
            // Covers null input as well as unsupported Type implementations.
            String typeName = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <" + type + "> is of type " + typeName);
        }
    }
}
