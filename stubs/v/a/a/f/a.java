/*
 * Stand-in for the vendored relative-time formatter's missing duration unit: the quantity of a
 * time unit that a date lies from now, as v.a.a.b fills it.
 */
package v.a.a.f;

public final class a {
    /** Signed quantity of the unit (negative in the past). */
    public long a_4;
    /** What is left over below one unit, in milliseconds. */
    public long b;
    /** The unit. */
    public v.a.a.d c;
}
