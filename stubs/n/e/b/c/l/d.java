/*
 * Stand-in: the minified name under which the project's Java implements play-services'
 * OnCompleteListener; onComplete hands the task on to a(task).
 */
package n.e.b.c.l;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface d<T> extends OnCompleteListener<T> {
    void a(Task<T> task);

    @Override
    default void onComplete(Task<T> task) {
        a(task);
    }
}
