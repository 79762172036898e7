/*
 * Formats a duration as the absolute value of a_4 followed by "m"; for example, -15 gives "15m".
 * a() returns time unchanged.
 */
package app.base;

import s.m.b.i;

public final class DurationFormatter implements v.a.a.c {
    @Override
    public String c(v.a.a.f.a duration) {
        i.e(duration, "duration");
        return String.valueOf(Math.abs(duration.a_4)) + "m";
    }

    @Override
    public String a(v.a.a.f.a duration, String time) {
        i.e(time, "time");
        return time;
    }
}
