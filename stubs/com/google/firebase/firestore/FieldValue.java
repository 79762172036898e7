// Stand-in for Firebase Firestore (in-memory store): write sentinels (delete, server time, array union/remove, increment).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldValue {
    enum Kind { DELETE, SERVER_TIMESTAMP, ARRAY_UNION, ARRAY_REMOVE, INCREMENT }

    private static final FieldValue DELETE = new FieldValue(Kind.DELETE, Collections.emptyList(), null);
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue(Kind.SERVER_TIMESTAMP, Collections.emptyList(), null);

    final Kind kind;
    private final List<Object> elements;
    private final Number operand;

    private FieldValue(Kind kind, List<Object> elements, Number operand) {
        this.kind = kind;
        this.elements = elements;
        this.operand = operand;
    }

    public static FieldValue delete() {
        return DELETE;
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, encodeElements(elements), null);
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, encodeElements(elements), null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, Collections.emptyList(), l);
    }

    public static FieldValue increment(double l) {
        return new FieldValue(Kind.INCREMENT, Collections.emptyList(), l);
    }

    private static List<Object> encodeElements(Object[] elements) {
        List<Object> encoded = new ArrayList<>();
        for (Object element : elements) {
            Object value = Values.encode(element, 0);
            if (value instanceof FieldValue) {
                throw new IllegalArgumentException("FieldValue cannot be used inside arrayUnion() or arrayRemove()");
            }
            encoded.add(value);
        }
        return Collections.unmodifiableList(encoded);
    }

    /** The new field value when this sentinel is applied to the current one (null when the field is absent). */
    Object applyTo(Object current) {
        switch (kind) {
            case SERVER_TIMESTAMP:
                // Stamps the device clock as soon as the write is applied, whereas Firestore sets
                // this sentinel to the backend's commit time, and a local read of a write still
                // pending gets null by default.
                return Timestamp.now();
            case ARRAY_UNION: {
                List<Object> list = current instanceof List ? Values.copyList((List<?>) current) : new ArrayList<>();
                for (Object element : elements) {
                    if (!Values.containsEqual(list, element)) {
                        list.add(Values.copy(element));
                    }
                }
                return list;
            }
            case ARRAY_REMOVE: {
                List<Object> list = current instanceof List ? Values.copyList((List<?>) current) : new ArrayList<>();
                list.removeIf(item -> Values.containsEqual(elements, item));
                return list;
            }
            case INCREMENT:
                if (!(current instanceof Number)) {
                    return operand;
                }
                if (current instanceof Long && operand instanceof Long) {
                    long a = (Long) current;
                    long b = (Long) operand;
                    long sum = a + b;
                    // Saturates instead of wrapping around on overflow.
                    if (((a ^ sum) & (b ^ sum)) < 0) {
                        return a < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
                    }
                    return sum;
                }
                return ((Number) current).doubleValue() + operand.doubleValue();
            default:
                throw new IllegalStateException("FieldValue.delete() has no value");
        }
    }
}
