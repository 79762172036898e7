/*
 * Stand-in for the vendored relative-time formatter's missing unit a: prettytime's Century.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Century;

public final class a extends v.a.a.f.c {
    public a() {
        super(new Century());
    }
}
