/*
 * Stand-in: the minified name under which the project's Java implements Kotlin's Function1;
 * invoke(value) hands on to B(value).
 */
package s.m.a;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R B(P value);

    @Override
    default R invoke(P value) {
        return B(value);
    }
}
