/*
 * Stand-in for the vendored relative-time formatter's missing unit i: prettytime's Month.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Month;

public final class i extends v.a.a.f.c {
    public i() {
        super(new Month());
    }
}
