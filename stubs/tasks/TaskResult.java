// Stand-in for a finished Play services task (Task): successful or not; b() adds a completion listener.
package tasks;

import android.os.Handler;
import android.os.Looper;

public class TaskResult {
    private final boolean successful;

    public TaskResult(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public TaskResult b(CompletionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
