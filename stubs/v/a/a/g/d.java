/*
 * Stand-in for the vendored relative-time formatter's missing unit d: prettytime's Hour.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Hour;

public final class d extends v.a.a.f.c {
    public d() {
        super(new Hour());
    }
}
