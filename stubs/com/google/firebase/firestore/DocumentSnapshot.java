// Stand-in for Firebase Firestore (in-memory store): the fields of one document as read at one moment.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final String path;
    /** A private copy of the fields; null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    /** A copy of all fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return Values.copyMap(data);
    }

    /** The value at a field path ("a.b"), or null when it is absent. */
    public Object get(String field) {
        return Values.copy(raw(field));
    }

    public <T> T get(String field, Class<T> valueType) {
        Object value = raw(field);
        if (value == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        T converted = (T) Values.convert(value, valueType, "field '" + field + "'");
        return converted;
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    /** The document as an object of the given class, or null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Values.toObject(data, valueType);
    }

    private Object raw(String field) {
        if (data == null) {
            return null;
        }
        Object value = Values.lookup(data, FieldPath.fromDotSeparated(field).segments);
        return value == Values.MISSING ? null : value;
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = raw(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }
}
