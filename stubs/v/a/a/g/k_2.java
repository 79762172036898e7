/*
 * Stand-in for the vendored relative-time formatter's missing unit order: shortest unit first.
 */
package v.a.a.g;

import java.util.Comparator;
import v.a.a.d;

public final class k_2 implements Comparator<d> {
    @Override
    public int compare(d first, d second) {
        return Long.compare(first.b(), second.b());
    }
}
