package app.anime.epoxy;

import app.util.CoroutineUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes one argument, as the super(1) call states, and upper-cases the string's first character.
 */
public final class CapitalizeFirstLetter extends Lambda<String> implements Function1<String, String> {
    public static final CapitalizeFirstLetter instance = new CapitalizeFirstLetter();

    @Override
    public String invoke(String word) {
        // An empty string gives no first character to read here.
        char letter = CoroutineUtils.firstChar(word);
        return kotlin.text.StringsKt.replaceFirst(word, letter, Character.toUpperCase(letter), false);
    }

    public CapitalizeFirstLetter() {
        super(1);
    }
}
