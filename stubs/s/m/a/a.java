/*
 * Stand-in: the minified name under which the project's Java implements Kotlin's Function0;
 * invoke() hands on to d().
 */
package s.m.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R d();

    @Override
    default R invoke() {
        return d();
    }
}
