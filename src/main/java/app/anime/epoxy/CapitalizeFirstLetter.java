package app.anime.epoxy;

/**
 * Takes one argument, as the super(1) call states, and upper-cases every occurrence of the
 * string's first character, not only the first one.
 */
public final class CapitalizeFirstLetter extends s.m.b.j_2 implements s.m.a.l_2<String, String> {
    public static final CapitalizeFirstLetter instance = new CapitalizeFirstLetter();

    @Override
    public String B(String aString) {
        // An empty string gives no first character to read here.
        char letter = n.h.a.a.P(aString);
        return s.r.e.w(aString, letter, Character.toUpperCase(letter), false, 4);
    }

    public CapitalizeFirstLetter() {
        super(1);
    }
}
