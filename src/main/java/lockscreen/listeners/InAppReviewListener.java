/*
 * Receives the outcome of an in-app review info request and acts only when it succeeded, ignoring
 * a failed request. It then either launches the review dialog or skips it for a no-op review.
 * Either path yields a task to which PlayCoreHelper.INSTANCE, a listener with an empty callback,
 * is attached.
 */
package lockscreen.listeners;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;

import review.ReviewDetails;
import review.ReviewFlowManager;
import review.ReviewResultReceiver;
import tasks.CompletionListener;
import tasks.ResultSource;
import tasks.ResultTask;
import tasks.ResultTasks;

public final class InAppReviewListener implements CompletionListener {
    public final LockSettingPreference activity;
    public final ReviewFlowManager reviewManager;
    public InAppReviewListener(LockSettingPreference activity,ReviewFlowManager reviewManager){
        this.activity=activity;
        this.reviewManager=reviewManager;
    }

    @Override
    public void onComplete(ResultTask task) {
        if (task.isSuccessful()) {
            ReviewDetails reviewInfo = (ReviewDetails) task.getResult();
            ResultTask flow;
            // A no-op review has nothing to show, so an already succeeded task is used as the
            // flow.
            if (reviewInfo.isNoOp()) {
                flow = ResultTasks.succeeded(null);
            } else {
                // Shows the review dialog through the Play Core wrapper activity
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                ResultSource source = new ResultSource();
                // The receiver is given the manager's handler and the source, and the source's
                // task becomes the flow below.
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, source));
                activity.startActivity(intent);
                flow = source.task;
            }
            flow.addCompletionListener(PlayCoreHelper.INSTANCE);
        }
    }
}
