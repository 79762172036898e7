/*
 * Dates are built a fixed number of milliseconds before the current clock and then formatted;
 * minutes come out abbreviated, while hours and days come out as words.
 */
package app.base;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import org.junit.Test;

/** Relative times as ViewAndDateUtilsKt.formatTimestamp builds them: minutes through DurationFormatter. */
public class DurationFormatterTest {
    private static String ago(long millis) {
        v.a.a.b formatter = new v.a.a.b();
        return formatter.c(new v.a.a.g.h(), new DurationFormatter()).b(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void minutesAreShortAndLongerSpansAreWords() {
        // Five and a half minutes reads as 5m, so the extra seconds are dropped.
        assertEquals("5m", ago(5 * 60_000L + 30_000L));
        assertEquals("3 hours ago", ago(3 * 3_600_000L + 60_000L));
        assertEquals("2 days ago", ago(2 * 86_400_000L + 60_000L));
    }
}
