/*
 * Stand-in for the vendored relative-time formatter's missing unit b: prettytime's Day.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Day;

public final class b extends v.a.a.f.c {
    public b() {
        super(new Day());
    }
}
