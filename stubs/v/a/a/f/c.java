/*
 * Stand-in for the vendored relative-time formatter's missing unit base: a unit that hands its
 * length and range on to one of the served prettytime library's units.
 */
package v.a.a.f;

import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;

public abstract class c implements v.a.a.d {
    public final ResourcesTimeUnit unit;

    protected c(ResourcesTimeUnit unit) {
        this.unit = unit;
    }

    @Override
    public long a() {
        return unit.getMaxQuantity();
    }

    @Override
    public long b() {
        return unit.getMillisPerUnit();
    }
}
