/*
 * Stand-in for the vendored relative-time formatter's missing unit e: prettytime's JustNow.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.JustNow;

public final class e extends v.a.a.f.c {
    public e() {
        super(new JustNow());
    }
}
