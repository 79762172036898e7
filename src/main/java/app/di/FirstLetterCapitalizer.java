/*
 * A Kotlin one-argument function that AnimeSettings.getDisplayTitle uses to upper-case the leading
 * letter of each title word.
 */
package app.di;

import app.util.CoroutineUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FirstLetterCapitalizer extends Lambda<String> implements Function1<String, String> {

    public static final FirstLetterCapitalizer INSTANCE = new FirstLetterCapitalizer();

    public FirstLetterCapitalizer() {
        super(1);
    }

    @NotNull
    @Override
    public final String invoke(String word) {
        char first = CoroutineUtils.firstChar(word);
        char upper = Character.toUpperCase(first);
        // Only the first occurrence of the character is replaced, so with 'a' taken from "aria"
        // the result is "Aria", not "AriA".
        return kotlin.text.StringsKt.replaceFirst(word, first, upper, false);
    }
}
