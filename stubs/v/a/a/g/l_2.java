/*
 * Stand-in for the vendored relative-time formatter's missing unit l_2: prettytime's Week.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Week;

public final class l_2 extends v.a.a.f.c {
    public l_2() {
        super(new Week());
    }
}
