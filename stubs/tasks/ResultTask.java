// Stand-in for the Play Store review library's task: completes once and then calls its listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes once, calling listeners on the completing thread; the public task uses the main
 * thread.
 */
public final class ResultTask {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns null before completion; the public task throws IllegalStateException.
     */
    public synchronized Object getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public void addCompletionListener(CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    // Returns false when the task was already complete.
    boolean complete(Object result, Exception exception) {
        List<CompletionListener> toCall;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : toCall) {
            listener.onComplete(this);
        }
        return true;
    }
}
