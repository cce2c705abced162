// Stand-in for Firestore's Query over the in-memory store: equality/in filters, orderBy, limit
// and startAfter, evaluated when get() is called.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters = new ArrayList<>();   // {field, "==" | "in", value}
    private final List<Object[]> orders = new ArrayList<>();    // {field, Direction}
    private long limit = -1;
    private DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query q = new Query(firestore, collectionPath);
        q.filters.addAll(filters);
        q.orders.addAll(orders);
        q.limit = limit;
        q.startAfter = startAfter;
        return q;
    }

    private Query filter(String field, String op, Object value) {
        Query q = copy();
        q.filters.add(new Object[]{field, op, value});
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        return filter(field, "==", value);
    }

    public Query whereIn(String field, List<?> values) {
        // Firestore refuses an in filter of more than 10 values.
        if (values.size() > 10) throw new IllegalArgumentException("an in filter takes at most 10 values");
        // Here an empty list is taken and matches nothing; Firestore refuses it.
        return filter(field, "in", values);
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orders.add(new Object[]{field, direction});
        return q;
    }

    /**
     * Any value is taken here, while Firestore refuses a limit that is not positive; 0 gives no
     * documents and a negative value gives no limit.
     */
    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Query q = copy();
        q.startAfter = snapshot;
        return q;
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            Object value = data.get((String) f[0]);
            if ("==".equals(f[1]) && !equal(value, f[2])) return false;
            if ("in".equals(f[1]) && !containsEqual((Collection<?>) f[2], value)) return false;
        }
        return true;
    }

    private static boolean containsEqual(Collection<?> values, Object value) {
        for (Object v : values) if (equal(v, value)) return true;
        return false;
    }

    private static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }

    /** Orders by each orderBy field, then by document id in the direction of the last one. */
    private Comparator<DocumentSnapshot> comparator() {
        return (x, y) -> {
            Direction last = Direction.ASCENDING;
            for (Object[] o : orders) {
                last = (Direction) o[1];
                // In this stub a document without the field sorts first, as null; Firestore leaves
                // it out of an ordered query.
                int c = compareValues(x.get((String) o[0]), y.get((String) o[0]));
                if (c != 0) return last == Direction.ASCENDING ? c : -c;
            }
            int c = x.getId().compareTo(y.getId());
            return last == Direction.ASCENDING ? c : -c;
        };
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.list(collectionPath).entrySet()) {
            if (matches(e.getValue())) result.add(new DocumentSnapshot(new DocumentReference(firestore, e.getKey()), e.getValue()));
        }
        Comparator<DocumentSnapshot> comparator = comparator();
        result.sort(comparator);
        if (startAfter != null) {
            List<DocumentSnapshot> after = new ArrayList<>();
            for (DocumentSnapshot d : result) if (comparator.compare(d, startAfter) > 0) after.add(d);
            result = after;
        }
        if (limit >= 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        return Tasks.forResult(new QuerySnapshot(result));
    }
}
