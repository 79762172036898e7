/*
 * Stand-in: the minified name under which the project's Java calls Kotlin's text functions
 * (kotlin.text.StringsKt); each method hands on to the real one.
 */
package s.r;

import java.util.List;
import kotlin.text.StringsKt;

public final class e {
    private e() {
    }

    /**
     * Every mask is ignored in this stub, unlike Kotlin's default-argument methods, which use its
     * bits to substitute default arguments.
     */
    public static String v(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static String x(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replaceFirst(text, oldValue, newValue, ignoreCase);
    }

    public static int l(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static CharSequence N(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean c(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List<String> B(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
