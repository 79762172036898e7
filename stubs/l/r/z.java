/*
 * Stand-in: the minified name under which the project's Java observers implement LiveData's
 * Observer; onChanged hands each value on to their d(value).
 */
package l.r;

import androidx.lifecycle.Observer;

public interface z<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
