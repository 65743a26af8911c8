// Stand-in for the Play Store review library's listener that drops a finished task from the connector.
package handlers;

import playcore.ServiceConnector;
import tasks.CompletionListener;
import tasks.ResultSource;
import tasks.ResultTask;

public final class TaskRemovalListener implements CompletionListener {
    public final ServiceConnector connector;
    public final ResultSource source;

    public TaskRemovalListener(ServiceConnector connector, ResultSource source) {
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(ResultTask task) {
        synchronized (connector.lock) {
            connector.pendingTasks.remove(source);
        }
    }
}
