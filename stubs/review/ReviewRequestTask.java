// Stand-in for the Play Store review library's request for review info.
package review;

import tasks.ResultSource;

public final class ReviewRequestTask implements Runnable {
    public final ReviewService service;
    // The source tracked by the connector, and the one that receives the answer.
    public final ResultSource source;
    public final ResultSource resultSource;

    public ReviewRequestTask(ReviewService service, ResultSource source, ResultSource resultSource) {
        this.service = service;
        this.source = source;
        this.resultSource = resultSource;
    }

    // The stand-in store answers with no dialog to show.
    @Override
    public void run() {
        resultSource.setResult(new ReviewDetails(null, true));
    }
}
