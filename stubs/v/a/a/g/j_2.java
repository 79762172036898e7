/*
 * Stand-in for the vendored relative-time formatter's missing unit j_2: prettytime's Second.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Second;

public final class j_2 extends v.a.a.f.c {
    public j_2() {
        super(new Second());
    }
}
