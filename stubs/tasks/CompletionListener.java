// Stand-in for the Play Store review library's task completion listener.
package tasks;

public interface CompletionListener {
    void onComplete(ResultTask task);
}
