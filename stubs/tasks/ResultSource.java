// Stand-in for the Play Store review library's task completion source.
package tasks;

public final class ResultSource {
    public final ResultTask task = new ResultTask();

    public boolean setResult(Object result) {
        return task.complete(result, null);
    }

    public boolean setException(Exception exception) {
        return task.complete(null, exception);
    }
}
