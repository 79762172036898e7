// Stand-in for Firebase Firestore (in-memory store): value encoding, POJO mapping, equality and ordering.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stored values are: null, Boolean, Long, Double, String, Timestamp, DocumentReference,
 * ArrayList and LinkedHashMap (String keys) of these. Writes may also carry FieldValue sentinels.
 */
final class Values {
    /** Marks a field that is absent, as opposed to present with a null value. */
    static final Object MISSING = new Object();

    private static final int MAX_DEPTH = 500;

    private Values() {
    }

    // ---------------------------------------------------------------- writing (Java -> stored)

    static Object encode(Object o, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates an object cycle");
        }
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Timestamp
                || o instanceof DocumentReference || o instanceof FieldValue) {
            return o;
        }
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Double || o instanceof Float) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Date) {
            return new Timestamp((Date) o);
        }
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), encode(e.getValue(), depth + 1));
            }
            return out;
        }
        // Any Collection, a Set included, is encoded as an array here, while Firestore's mapper
        // accepts only Lists and throws for other collections.
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) o) {
                // A list directly inside a list is accepted here, whereas Firestore rejects nested
                // arrays with an error.
                Object value = encode(item, depth + 1);
                if (value instanceof FieldValue) {
                    throw new IllegalArgumentException("FieldValue is not supported inside arrays");
                }
                out.add(value);
            }
            return out;
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o.getClass().isArray() || o instanceof Number || o instanceof Character || o instanceof CharSequence) {
            throw new IllegalArgumentException("Unsupported value type: " + o.getClass().getName());
        }
        return encodePojo(o, depth);
    }

    /** A POJO becomes a map of its getters (getX / isX) and public fields. */
    private static Map<String, Object> encodePojo(Object o, int depth) {
        Class<?> type = o.getClass();
        Map<String, Object> out = new LinkedHashMap<>();
        // Every public no-argument getter is read without checking for the @Exclude or
        // @PropertyName annotations that Firestore's mapper honors. So such properties are still
        // written, and under their Java names.
        for (Method m : type.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.isBridge() || m.isSynthetic()
                    || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
                continue;
            }
            String name = m.getName();
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = decapitalize(name.substring(3));
            } else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                property = decapitalize(name.substring(2));
            } else {
                continue;
            }
            Object value;
            try {
                value = m.invoke(o);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalArgumentException("Could not read property '" + property + "' of " + type.getName(), e);
            }
            if (value == null && (m.isAnnotationPresent(ServerTimestamp.class) || isServerTimestampField(type, property))) {
                value = FieldValue.serverTimestamp();
            }
            out.put(property, encode(value, depth + 1));
        }
        for (Field f : type.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || out.containsKey(f.getName())) {
                continue;
            }
            Object value;
            try {
                value = f.get(o);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Could not read field '" + f.getName() + "' of " + type.getName(), e);
            }
            if (value == null && f.isAnnotationPresent(ServerTimestamp.class)) {
                value = FieldValue.serverTimestamp();
            }
            out.put(f.getName(), encode(value, depth + 1));
        }
        return out;
    }

    private static boolean isServerTimestampField(Class<?> type, String name) {
        Field f = findField(type, name);
        return f != null && f.isAnnotationPresent(ServerTimestamp.class);
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /** The data of set(): a Map or a POJO, encoded. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        Object encoded = encode(data, 0);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.getClass().getName());
        }
        return (Map<String, Object>) encoded;
    }

    static boolean containsDelete(Object value) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).kind == FieldValue.Kind.DELETE;
        }
        if (value instanceof Map) {
            for (Object v : ((Map<?, ?>) value).values()) {
                if (containsDelete(v)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes value at target[key], resolving FieldValue sentinels against the current value there.
     * With deep set, a non-empty map value is merged into an existing map field instead of replacing it.
     */
    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> target, String key, Object value, boolean deep) {
        if (value instanceof FieldValue) {
            FieldValue sentinel = (FieldValue) value;
            if (sentinel.kind == FieldValue.Kind.DELETE) {
                target.remove(key);
            } else {
                target.put(key, sentinel.applyTo(target.get(key)));
            }
        } else if (value instanceof Map) {
            Map<String, Object> source = (Map<String, Object>) value;
            Object existing = target.get(key);
            Map<String, Object> sub = deep && existing instanceof Map && !source.isEmpty()
                    ? (Map<String, Object>) existing : new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : source.entrySet()) {
                put(sub, e.getKey(), e.getValue(), deep);
            }
            target.put(key, sub);
        } else {
            target.put(key, copy(value));
        }
    }

    /** Writes value at a nested field path, creating the maps on the way (used by update()). */
    @SuppressWarnings("unchecked")
    static void putAtPath(Map<String, Object> target, List<String> segments, Object value) {
        Map<String, Object> parent = target;
        for (int i = 0; i < segments.size() - 1; i++) {
            Object child = parent.get(segments.get(i));
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                parent.put(segments.get(i), child);
            }
            parent = (Map<String, Object>) child;
        }
        put(parent, segments.get(segments.size() - 1), value, false);
    }

    // ---------------------------------------------------------------- copies and lookups

    static Object copy(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<?, ?>) value);
        }
        if (value instanceof List) {
            return copyList((List<?>) value);
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<?, ?> map) {
        if (map == null) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            out.put((String) e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    static List<Object> copyList(List<?> list) {
        List<Object> out = new ArrayList<>(list.size());
        for (Object item : list) {
            out.add(copy(item));
        }
        return out;
    }

    /** The value at a field path, or MISSING. */
    static Object lookup(Map<String, Object> data, List<String> segments) {
        Object current = data;
        for (String segment : segments) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    // ---------------------------------------------------------------- equality and ordering

    /** Deep equality; numbers are compared by value, so 0L equals 0.0. */
    static boolean equal(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b) == 0;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a;
            Map<?, ?> mb = (Map<?, ?>) b;
            if (ma.size() != mb.size()) {
                return false;
            }
            for (Map.Entry<?, ?> e : ma.entrySet()) {
                if (!mb.containsKey(e.getKey()) || !equal(e.getValue(), mb.get(e.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof List && b instanceof List) {
            List<?> la = (List<?>) a;
            List<?> lb = (List<?>) b;
            if (la.size() != lb.size()) {
                return false;
            }
            for (int i = 0; i < la.size(); i++) {
                if (!equal(la.get(i), lb.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return a.equals(b);
    }

    static boolean containsEqual(List<?> list, Object value) {
        for (Object item : list) {
            if (equal(item, value)) {
                return true;
            }
        }
        return false;
    }

    /** Firestore's type order: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    static int typeRank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 5;
        if (v instanceof List) return 6;
        return 7;
    }

    static int compare(Object a, Object b) {
        int ra = typeRank(a);
        int rb = typeRank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return compareNumbers((Number) a, (Number) b);
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                return comparePaths(((DocumentReference) a).getPath(), ((DocumentReference) b).getPath());
            case 6: {
                List<?> la = (List<?>) a;
                List<?> lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(la.size(), lb.size());
            }
            default: {
                Iterator<Map.Entry<String, Object>> ia = sorted(a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = sorted(b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next();
                    Map.Entry<String, Object> eb = ib.next();
                    int c = ea.getKey().compareTo(eb.getKey());
                    if (c == 0) {
                        c = compare(ea.getValue(), eb.getValue());
                    }
                    if (c != 0) {
                        return c;
                    }
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> sorted(Object map) {
        return new TreeMap<>((Map<String, Object>) map);
    }

    /** Numbers by value; NaN sorts before every other number and equals itself. */
    static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) {
            return Long.compare(a.longValue(), b.longValue());
        }
        double da = a.doubleValue();
        double db = b.doubleValue();
        if (Double.isNaN(da) || Double.isNaN(db)) {
            return Boolean.compare(!Double.isNaN(da), !Double.isNaN(db));
        }
        if (a instanceof Long) {
            return -compareDoubleToLong(db, a.longValue());
        }
        if (b instanceof Long) {
            return compareDoubleToLong(da, b.longValue());
        }
        return Double.compare(da == 0.0 ? 0.0 : da, db == 0.0 ? 0.0 : db);
    }

    private static int compareDoubleToLong(double d, long l) {
        if (d < -9.223372036854776E18) return -1;
        if (d >= 9.223372036854776E18) return 1;
        long truncated = (long) d;
        if (truncated != l) {
            return Long.compare(truncated, l);
        }
        double fraction = d - truncated;
        return fraction > 0 ? 1 : fraction < 0 ? -1 : 0;
    }

    /** Document paths compare segment by segment. */
    static int comparePaths(String a, String b) {
        String[] sa = a.split("/");
        String[] sb = b.split("/");
        for (int i = 0; i < Math.min(sa.length, sb.length); i++) {
            int c = sa[i].compareTo(sb[i]);
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(sa.length, sb.length);
    }

    // ---------------------------------------------------------------- reading (stored -> Java)

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return type.cast(convert(data, type, type.getName()));
    }

    /** Converts a stored value to the requested type; a POJO is built from a map. */
    static Object convert(Object value, Type type, String where) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            return raw.isPrimitive() ? primitiveDefault(raw) : null;
        }
        if (raw == Object.class) {
            return copy(value);
        }
        if (raw == String.class) {
            return expect(value, String.class, where);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return expect(value, Boolean.class, where);
        }
        if (raw == Timestamp.class) {
            return expect(value, Timestamp.class, where);
        }
        if (raw == Date.class) {
            return expect(value, Timestamp.class, where).toDate();
        }
        if (raw == DocumentReference.class) {
            return expect(value, DocumentReference.class, where);
        }
        if (raw == Long.class || raw == long.class || raw == Integer.class || raw == int.class
                || raw == Short.class || raw == short.class || raw == Byte.class || raw == byte.class
                || raw == Double.class || raw == double.class || raw == Float.class || raw == float.class) {
            return convertNumber(expect(value, Number.class, where), raw, where);
        }
        if (raw.isEnum()) {
            return enumValue(raw, expect(value, String.class, where));
        }
        if (raw.isAssignableFrom(ArrayList.class)) {
            Type itemType = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            List<?> source = expect(value, List.class, where);
            for (Object item : source) {
                out.add(convert(item, itemType, where));
            }
            return out;
        }
        if (raw.isAssignableFrom(LinkedHashMap.class)) {
            Type valueType = typeArgument(type, 1);
            Map<String, Object> out = new LinkedHashMap<>();
            Map<?, ?> source = expect(value, Map.class, where);
            for (Map.Entry<?, ?> e : source.entrySet()) {
                out.put((String) e.getKey(), convert(e.getValue(), valueType, where + "." + e.getKey()));
            }
            return out;
        }
        if (raw.isArray() || raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            throw new RuntimeException("Could not deserialize " + where + ": unsupported type " + raw.getName());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) expect(value, Map.class, where);
        return toPojo(map, raw, where);
    }

    private static <T> T expect(Object value, Class<T> type, String where) {
        if (!type.isInstance(value)) {
            throw new RuntimeException("Could not deserialize " + where + ": expected " + type.getName()
                    + " but found " + value.getClass().getName());
        }
        return type.cast(value);
    }

    private static Object convertNumber(Number n, Class<?> raw, String where) {
        if (raw == Double.class || raw == double.class) return n.doubleValue();
        if (raw == Float.class || raw == float.class) return n.floatValue();
        double d = n.doubleValue();
        if (raw == Long.class || raw == long.class) {
            if (n instanceof Double && (d < Long.MIN_VALUE || d > Long.MAX_VALUE)) {
                throw new RuntimeException("Could not deserialize " + where + ": " + n + " does not fit a long");
            }
            return n.longValue();
        }
        long min = raw == Integer.class || raw == int.class ? Integer.MIN_VALUE : raw == Short.class || raw == short.class ? Short.MIN_VALUE : Byte.MIN_VALUE;
        long max = raw == Integer.class || raw == int.class ? Integer.MAX_VALUE : raw == Short.class || raw == short.class ? Short.MAX_VALUE : Byte.MAX_VALUE;
        if (d < min || d > max) {
            throw new RuntimeException("Could not deserialize " + where + ": " + n + " does not fit a " + raw.getSimpleName());
        }
        if (raw == Integer.class || raw == int.class) return n.intValue();
        if (raw == Short.class || raw == short.class) return n.shortValue();
        return n.byteValue();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> raw, String name) {
        return Enum.valueOf((Class) raw, name);
    }

    private static Object primitiveDefault(Class<?> raw) {
        if (raw == boolean.class) return false;
        if (raw == long.class) return 0L;
        if (raw == int.class) return 0;
        if (raw == double.class) return 0.0;
        if (raw == float.class) return 0f;
        if (raw == short.class) return (short) 0;
        if (raw == byte.class) return (byte) 0;
        if (raw == char.class) return '\0';
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof GenericArrayType) return Object[].class;
        return Object.class; // type variables and wildcards
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }

    /**
     * Builds a POJO: with a no-argument constructor plus setters or fields; otherwise with the
     * longest constructor whose parameters match the leading declared fields in order (a Kotlin
     * data class's primary constructor), then setters or fields for the rest.
     */
    private static Object toPojo(Map<String, Object> data, Class<?> type, String where) {
        List<Field> fields = instanceFields(type);
        Object instance;
        int assigned = 0;
        try {
            Constructor<?> noArg = null;
            Constructor<?> best = null;
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (c.isSynthetic()) {
                    continue;
                }
                if (c.getParameterCount() == 0) {
                    noArg = c;
                } else if (matchesLeadingFields(c, fields) && (best == null || c.getParameterCount() > best.getParameterCount())) {
                    best = c;
                }
            }
            if (noArg != null) {
                noArg.setAccessible(true);
                instance = noArg.newInstance();
            } else if (best != null) {
                Type[] params = best.getGenericParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    String name = fields.get(i).getName();
                    args[i] = convert(data.get(name), params[i], where + "." + name);
                }
                best.setAccessible(true);
                instance = best.newInstance(args);
                assigned = params.length;
            } else {
                throw new RuntimeException("Could not deserialize " + where + ": class " + type.getName()
                        + " has no no-argument constructor and no constructor matching its fields");
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Could not deserialize " + where + ": " + e, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not deserialize " + where + ": " + e.getCause(), e.getCause());
        }
        List<String> done = new ArrayList<>();
        for (int i = 0; i < assigned; i++) {
            done.add(fields.get(i).getName());
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String name = e.getKey();
            if (!done.contains(name)) {
                assign(instance, type, name, e.getValue(), where + "." + name);
            }
        }
        return instance;
    }

    private static List<Field> instanceFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    own.add(f);
                }
            }
            fields.addAll(0, own);
        }
        return fields;
    }

    private static boolean matchesLeadingFields(Constructor<?> c, List<Field> fields) {
        Class<?>[] params = c.getParameterTypes();
        if (params.length > fields.size()) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (box(params[i]) != box(fields.get(i).getType())) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == int.class) return Integer.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return c;
    }

    /** Sets one property through setX(...) or the field of that name; unknown names are ignored. */
    private static void assign(Object instance, Class<?> type, String name, Object value, String where) {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            for (Method m : type.getMethods()) {
                if (m.getName().equals(setter) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                    m.invoke(instance, convert(value, m.getGenericParameterTypes()[0], where));
                    return;
                }
            }
            Field f = findField(type, name);
            if (f != null && !Modifier.isStatic(f.getModifiers())) {
                // Any declared field of the class or its superclasses, private ones included, is
                // set through setAccessible. Firestore's mapper writes only through public setters
                // and public fields.
                f.setAccessible(true);
                f.set(instance, convert(value, f.getGenericType(), where));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Could not deserialize " + where + ": " + e, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not deserialize " + where + ": " + e.getCause(), e.getCause());
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
        }
        return null;
    }
}
