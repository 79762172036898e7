/*
 * Stand-in: the minified name under which the project's Java extends Kotlin's
 * kotlin.jvm.internal.Lambda.
 */
package s.m.b;

import kotlin.jvm.internal.Lambda;

public abstract class j_2<R> extends Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
