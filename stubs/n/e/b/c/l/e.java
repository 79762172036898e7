/*
 * Stand-in: the minified name under which the project's Java implements play-services'
 * OnFailureListener; onFailure hands the exception on to c(exception).
 */
package n.e.b.c.l;

import com.google.android.gms.tasks.OnFailureListener;

public interface e extends OnFailureListener {
    void c(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        c(exception);
    }
}
