/*
 * One click handler type serving two targets, chosen by kind. With kind 0 the target is the
 * settings activity. If the pin lock is off, the click launches SetPinCodeActivity and requests an
 * in-app review through Play Core, leaving the pin state to PinResultCallback. If the pin lock is
 * on, the click turns the pin lock and the lock screen service off. Any other kind treats the
 * target as a PinLockView and feeds it key 8.
 */
package lockscreen.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.lockscreen.pager.PinLockView;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.LockSettingPreference;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.SetPinCodeActivity;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.service.LockScreenService;

import handlers.TaskRemovalListener;
import playcore.PlayLogger;
import playcore.QueuedRequest;
import playcore.ServiceConnector;
import review.ReviewError;
import review.ReviewFlowManager;
import review.ReviewRequestTask;
import review.ReviewService;
import tasks.ResultSource;
import tasks.ResultTask;
import tasks.ResultTasks;

public final class PinReviewClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;
    public PinReviewClickListener(Object target,int kind){
        this.kind=kind;
        this.target=target;
    }
    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with a target of another
                // type.
                LockSettingPreference lockSettingPreference=(LockSettingPreference)target;
                if (!LockStateHelper.isPinLockEnabled(lockSettingPreference)) {
                    Intent pinScreenIntent =
                            new Intent(lockSettingPreference, SetPinCodeActivity.class);
                    lockSettingPreference.pinResultLauncher.launch(pinScreenIntent,null);
                    Context context = lockSettingPreference.getApplicationContext();
                    // Falls back to the activity itself when no application context is available.
                    if (context == null) {
                        context = lockSettingPreference;
                    }
                    // Requests the in-app review flow
                    ReviewFlowManager reviewManager = new ReviewFlowManager(new ReviewService(context));
                    ReviewService service = reviewManager.service;
                    PlayLogger logger = ReviewService.logger;
                    logger.info("requestInAppReview (%s)", service.packageName);
                    ResultTask request;
                    // With no connector, the request fails at once with ReviewError(-1). The error
                    // is logged only when PlayCore error logging is enabled.
                    if (service.connector == null) {
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore",
                                    PlayLogger.format(logger.tag,
                                    "Play Store app is either not installed or not the official version", new Object[0]));
                        }
                        request = ResultTasks.failed(new ReviewError(-1));
                    } else {
                        ResultSource source = new ResultSource();
                        ServiceConnector connector = service.connector;
                        ReviewRequestTask requestTask = new ReviewRequestTask(service, source, source);
                        // The source is added to pendingTasks and given a TaskRemovalListener
                        // while holding the connector's lock, so the list entry and the listener
                        // are set up as one step.
                        synchronized (connector.lock) {
                            connector.pendingTasks.add(source);
                            source.task.addCompletionListener(new TaskRemovalListener(connector, source));
                        }
                        synchronized (connector.lock) {
                            // getAndIncrement returns the count before the increment. The first
                            // request sees 0 and logs nothing, while a second sees 1 and logs that
                            // the service is already connected.
                            if (connector.bindCount.getAndIncrement() > 0) {
                                PlayLogger connectorLogger = connector.logger;
                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                    Log.d("PlayCore", PlayLogger.format(connectorLogger.tag, "Already connected to the service.", new Object[0]));
                                }
                            }
                        }
                        // The request itself is posted to the connector's handler as a
                        // QueuedRequest, so source.task is handed back before that work has run.
                        connector.getHandler().post(new QueuedRequest(connector, source, requestTask));
                        request = source.task;
                    }
                    // Both the failed and the queued task reach InAppReviewListener, which acts
                    // only on success.
                    request.addCompletionListener(new InAppReviewListener(lockSettingPreference,reviewManager));
                }else{
                    LockStateHelper.setPinLockEnabled(lockSettingPreference,false);
                    lockSettingPreference.pinLockIcon.setImageResource(R.drawable.of);
                    LockStateHelper.setServiceEnabled(lockSettingPreference,false);
                    lockSettingPreference.stopService(new Intent(lockSettingPreference, LockScreenService.class));
                }
                break;
            default:
                PinLockView pinLockView=(PinLockView)target;
                pinLockView.enteredCount++;
                pinLockView.handleKey(8);
                break;
        }
    }
}
