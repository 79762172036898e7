package app.util;

import kotlin.text.StringsKt;

/** Small helpers that the app's Java classes share. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The first character of a word; an empty word throws NoSuchElementException. */
    public static char firstChar(String word) {
        return StringsKt.first(word);
    }
}
