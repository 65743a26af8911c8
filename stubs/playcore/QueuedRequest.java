// Stand-in for the Play Store review library's request queued on the connector's handler.
package playcore;

import review.ReviewRequestTask;
import tasks.ResultSource;

public final class QueuedRequest implements Runnable {
    public final ServiceConnector connector;
    public final ResultSource source;
    public final ReviewRequestTask requestTask;

    public QueuedRequest(ServiceConnector connector, ResultSource source, ReviewRequestTask requestTask) {
        this.connector = connector;
        this.source = source;
        this.requestTask = requestTask;
    }

    @Override
    public void run() {
        requestTask.run();
    }
}
