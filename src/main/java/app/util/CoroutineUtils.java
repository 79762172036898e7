package app.util;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.text.StringsKt;

/** Small helpers that the app's Java classes share. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The first character of a word; an empty word throws NoSuchElementException. */
    public static char firstChar(String word) {
        // One character is taken, not a code point, so a word starting with a surrogate pair
        // yields only its high surrogate.
        return StringsKt.first(word);
    }

    /**
     * An activity's default view-model factory through Hilt: Hilt's view models first, others from
     * the activity's own saved-state factory, whose default arguments are the intent's extras.
     */
    public static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity) {
        Intent intent = activity.getIntent();
        // With no intent, the saved-state factory gets no default arguments.
        return DefaultViewModelFactories.getActivityFactory(activity, new SavedStateViewModelFactory(
                activity.getApplication(), activity, intent != null ? intent.getExtras() : null));
    }
}
