/*
 * Stand-in for the vendored relative-time formatter's missing unit h: prettytime's Minute.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Minute;

public final class h extends v.a.a.f.c {
    public h() {
        super(new Minute());
    }
}
