/*
 * Stand-in for the vendored relative-time formatter's missing unit f: prettytime's Millennium.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Millennium;

public final class f extends v.a.a.f.c {
    public f() {
        super(new Millennium());
    }
}
