/*
 * Stand-in for the vendored relative-time formatter's missing unit c: prettytime's Decade.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Decade;

public final class c extends v.a.a.f.c {
    public c() {
        super(new Decade());
    }
}
