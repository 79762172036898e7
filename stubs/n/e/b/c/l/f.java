/*
 * Stand-in: the minified name under which the project's Java implements play-services'
 * OnSuccessListener; onSuccess hands the result on to b(result).
 */
package n.e.b.c.l;

import com.google.android.gms.tasks.OnSuccessListener;

public interface f<T> extends OnSuccessListener<T> {
    void b(T result);

    @Override
    default void onSuccess(T result) {
        b(result);
    }
}
