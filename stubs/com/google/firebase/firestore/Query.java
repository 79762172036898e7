// Stand-in for Firebase Firestore (in-memory store): a filtered, ordered and limited read of a collection or collection group.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final FieldPath field;
        final String op;
        final Object value;

        Filter(FieldPath field, String op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    private static final class Order {
        final FieldPath field;
        final boolean descending;

        Order(FieldPath field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore firestore;
    /** The collection read, or null for a collection group query. */
    private final String collectionPath;
    /** The collection id of a collection group query, or null. */
    private final String groupId;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    /** The snapshot results must come after, or null. */
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collectionPath, String groupId) {
        this(firestore, collectionPath, groupId, Collections.emptyList(), Collections.emptyList(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, String groupId, List<Filter> filters,
                  List<Order> orders, long limit, DocumentSnapshot startAfter) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.groupId = groupId;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparated(field), "==", value);
    }

    public Query whereEqualTo(FieldPath fieldPath, Object value) {
        return where(fieldPath, "==", value);
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparated(field), "!=", value);
    }

    public Query whereGreaterThan(String field, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Invalid Query. Null only supports comparisons via whereEqualTo() and whereNotEqualTo().");
        }
        return where(FieldPath.fromDotSeparated(field), ">", value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        if (startAfter != null) {
            throw new IllegalStateException("Invalid query. You must not call startAfter() before calling orderBy().");
        }
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(FieldPath.fromDotSeparated(field), direction == Direction.DESCENDING));
        return new Query(firestore, collectionPath, groupId, filters, Collections.unmodifiableList(more), limit, startAfter);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, groupId, filters, orders, limit, startAfter);
    }

    /** Results start after this document, by the orderBy fields and then the document path. */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        for (Order order : orders) {
            if (Values.lookup(snapshot.data, order.field.segments) == Values.MISSING) {
                throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a document for which the field '"
                        + order.field + "' (used as the orderBy) does not exist.");
            }
        }
        return new Query(firestore, collectionPath, groupId, filters, orders, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * The source argument is ignored: DEFAULT, SERVER and CACHE all read the one in-memory map.
     * So, unlike Firestore, a CACHE read never comes back short and a SERVER read never fails
     * offline.
     */
    public Task<QuerySnapshot> get(Source source) {
        List<QueryDocumentSnapshot> results = new ArrayList<>();
        synchronized (FirebaseFirestore.LOCK) {
            for (Map.Entry<String, Map<String, Object>> e : FirebaseFirestore.DOCUMENTS.entrySet()) {
                if (inScope(e.getKey()) && matches(e.getKey(), e.getValue())) {
                    results.add(new QueryDocumentSnapshot(firestore, e.getKey(), Values.copyMap(e.getValue())));
                }
            }
        }
        Comparator<DocumentSnapshot> order = comparator();
        results.sort(order);
        if (startAfter != null) {
            results.removeIf(doc -> order.compare(doc, startAfter) <= 0);
        }
        if (limit > 0 && results.size() > limit) {
            results = new ArrayList<>(results.subList(0, (int) limit));
        }
        return FirebaseFirestore.deliver(new QuerySnapshot(results), null);
    }

    // ---------------------------------------------------------------- evaluation

    private Query where(FieldPath field, String op, Object value) {
        if (field == null) {
            throw new NullPointerException("Provided field path must not be null.");
        }
        Object encoded = Values.encode(value, 0);
        if (encoded instanceof FieldValue) {
            throw new IllegalArgumentException("Invalid query. FieldValue cannot be used in a query filter.");
        }
        List<Filter> more = new ArrayList<>(filters);
        more.add(new Filter(field, op, encoded));
        return new Query(firestore, collectionPath, groupId, Collections.unmodifiableList(more), orders, limit, startAfter);
    }

    private boolean inScope(String documentPath) {
        String parent = documentPath.substring(0, documentPath.lastIndexOf('/'));
        return collectionPath != null ? parent.equals(collectionPath) : FirebaseFirestore.lastSegment(parent).equals(groupId);
    }

    private boolean matches(String path, Map<String, Object> data) {
        for (Filter filter : filters) {
            Object actual = fieldValue(path, data, filter.field, filter.value);
            if (actual == Values.MISSING) {
                return false;
            }
            switch (filter.op) {
                case "==":
                    if (!Values.equal(actual, filter.value)) return false;
                    break;
                case "!=":
                    if (Values.equal(actual, filter.value)) return false;
                    break;
                default: // ">": only values of the same type compare
                    if (Values.typeRank(actual) != Values.typeRank(filter.value) || Values.compare(actual, filter.value) <= 0) {
                        return false;
                    }
            }
        }
        for (Order order : orders) {
            if (Values.lookup(data, order.field.segments) == Values.MISSING) {
                return false; // documents without an orderBy field are left out
            }
        }
        return true;
    }

    /**
     * A field's value, or MISSING. For FieldPath.documentId() it is the document id, or its full
     * path when the filter value is a reference or a path.
     */
    private Object fieldValue(String path, Map<String, Object> data, FieldPath field, Object filterValue) {
        if (!field.isDocumentId()) {
            return Values.lookup(data, field.segments);
        }
        if (filterValue instanceof DocumentReference) {
            return new DocumentReference(firestore, path);
        }
        return filterValue instanceof String && ((String) filterValue).contains("/") ? path : FirebaseFirestore.lastSegment(path);
    }

    /** The orderBy fields in turn, then the document path in the direction of the last orderBy. */
    private Comparator<DocumentSnapshot> comparator() {
        boolean lastDescending = !orders.isEmpty() && orders.get(orders.size() - 1).descending;
        return (a, b) -> {
            for (Order order : orders) {
                int c = Values.compare(Values.lookup(a.data, order.field.segments), Values.lookup(b.data, order.field.segments));
                if (c != 0) {
                    return order.descending ? -c : c;
                }
            }
            int c = Values.comparePaths(a.getReference().getPath(), b.getReference().getPath());
            return lastDescending ? -c : c;
        };
    }
}
