/*
 * Stand-in for the vendored relative-time formatter's missing unit m_2: prettytime's Year.
 */
package v.a.a.g;

import org.ocpsoft.prettytime.units.Year;

public final class m_2 extends v.a.a.f.c {
    public m_2() {
        super(new Year());
    }
}
