/*
 * Stand-in for the vendored relative-time formatter's missing unit g: prettytime's Millisecond.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Millisecond;

public final class g extends v.a.a.f.c {
    public g() {
        super(new Millisecond());
    }
}
