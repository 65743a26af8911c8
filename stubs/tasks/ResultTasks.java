// Stand-in for the Play Store review library's factory of already completed tasks.
package tasks;

public final class ResultTasks {
    private ResultTasks() {
    }

    public static ResultTask succeeded(Object result) {
        ResultSource source = new ResultSource();
        source.setResult(result);
        return source.task;
    }

    public static ResultTask failed(Exception exception) {
        ResultSource source = new ResultSource();
        source.setException(exception);
        return source.task;
    }
}
