/*
 * Runs a four-box PIN keypad in two modes, chosen by Constant.isLockScreen. The key listeners
 * raise enteredCount and then call handleKey, which fills boxes one through four. On the fourth
 * digit it joins the boxes into a string. In setup mode that string must be entered twice,
 * matching, before it is saved under "_PinCode" and the Activity finishes. In lock mode it is
 * compared with the saved PIN, and a match starts the unlock animation and sound through the
 * host's activity. clearRunnable and clearEntries reset the boxes between attempts.
 */
package app.lockscreen.pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lockscreen.listeners.AnimationFinishRunnable;
import lockscreen.listeners.SoundToggleClickListener;
import lockscreen.listeners.LockScreenCompletionListener;
import lockscreen.listeners.PinLockHost;
import lockscreen.listeners.PinReviewClickListener;
import lockscreen.listeners.PinSetupClickListener;
import lockscreen.listeners.ServiceToggleClickListener;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.Constant;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.PinLockScreenActivity;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;

import tasks.ResetPinRunnable;
import keypad.CancelListener;
import keypad.KeySixListener;

public class PinLockView extends RelativeLayout {
    public static final int INITIAL_COUNT = 0;

    public PinLockHost host;
    public Context context;

    /**
     * Setup progress: 0 means the first entry is awaited and 1 means the confirming entry is
     * awaited.
     */
    public int pinStage = 0;
    /**
     * Number of boxes filled. The digit listeners raise it before calling handleKey, so on entry
     * it already counts the digit being placed.
     */
    public int enteredCount = 0;
    public EditText digitBox1, digitBox2, digitBox3, digitBox4;
    public TextView titleText;
    /**
     * Keeps the Handler of the last delayed clear, so a successful confirmation can cancel that
     * pending clear before finishing.
     */
    public Handler handler;
    public String firstPin;
    /**
     * Text that clearEntries writes into the title. While it is null the title is left unchanged.
     */
    public String message;

    public PinLockView(Context context) {
        super(context);

        // This constructor leaves host unset, so it suits only setup mode; the unlock branch of
        // handleKey reads host.
        clearRunnable = new ResetPinRunnable(this, 1);
        // context must be assigned before initViews, because initViews loads the typeface through
        // context.getAssets().
        this.context = context;
        initViews();
    }

    public PinLockView(Context context, PinLockHost pinLockHost) {
        super(context);

        clearRunnable = this::clearEntries;
        this.context = context;
        this.host = pinLockHost;

        initViews();
    }

    @SuppressLint("CommitPrefEdits")
    public final void initViews() {
        // The inflated layout is added as a child before any findViewById, because the lookups
        // search this view's children.
        addView((RelativeLayout) View.inflate(getContext(), R.layout.twelve_key_entry, null));
        titleText = findViewById(R.id.tv_passcode);
        digitBox1 = findViewById(R.id.password01);
        digitBox2 = findViewById(R.id.password02);
        digitBox3 = findViewById(R.id.password03);
        digitBox4 = findViewById(R.id.password04);

        // The order matters: indexes 0 to 9 are the digits one to nine and then zero, index 10 is
        // cancel, and index 11 is the title.
        TextView[] text = {
                findViewById(R.id.one),
                findViewById(R.id.two),
                findViewById(R.id.three),
                findViewById(R.id.four),
                findViewById(R.id.five),
                findViewById(R.id.six),
                findViewById(R.id.seven),
                findViewById(R.id.eight),
                findViewById(R.id.nine),
                findViewById(R.id.zero),
                findViewById(R.id.cancel),
                findViewById(R.id.tv_passcode)
        };

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue-Thin.otf");
        // The digit keys use size 35, while cancel and the title use size 20.
        text[0].setTextSize(35);
        text[0].setTypeface(typeface);
        text[1].setTypeface(typeface);
        text[1].setTextSize(35);
        text[2].setTypeface(typeface);
        text[2].setTextSize(35);
        text[3].setTypeface(typeface);
        text[3].setTextSize(35);
        text[4].setTypeface(typeface);
        text[4].setTextSize(35);
        text[5].setTypeface(typeface);
        text[5].setTextSize(35);
        text[6].setTypeface(typeface);
        text[6].setTextSize(35);
        text[7].setTextSize(35);
        text[7].setTypeface(typeface);
        text[8].setTextSize(35);
        text[8].setTypeface(typeface);
        text[9].setTypeface(typeface);
        text[9].setTextSize(35);
        text[10].setTypeface(typeface);
        text[10].setTextSize(20);
        text[11].setTypeface(typeface);
        text[11].setTextSize(20);

        // Keys one to five use this package's per-digit listeners. The other keys and cancel get
        // listeners from other packages, each built with this view and an extra int. The title
        // gets no listener.
        text[0].setOnClickListener(new KeyOneListener(this));
        text[1].setOnClickListener(new KeyTwoListener(this));
        text[2].setOnClickListener(new KeyThreeListener(this));
        text[3].setOnClickListener(new KeyFourListener(this));
        text[4].setOnClickListener(new KeyFiveListener(this));
        text[5].setOnClickListener(new KeySixListener(this, 2));
        text[6].setOnClickListener(new ServiceToggleClickListener(this, 1));
        text[7].setOnClickListener(new PinReviewClickListener(this, 1));
        text[8].setOnClickListener(new SoundToggleClickListener(this, 1));
        text[9].setOnClickListener(new PinSetupClickListener(this, 1));
        text[10].setOnClickListener(new CancelListener(this, 1));
    }

    public final void clearEntries() {
        // Between setup attempts this replaces the title with the prompt set in handleKey.
        if (this.message != null) {
            titleText.setText(message);
        }

        digitBox1.setText("");
        digitBox1.setBackgroundResource(R.drawable.pin_step_off);
        digitBox2.setText("");
        digitBox2.setBackgroundResource(R.drawable.pin_step_off);
        digitBox3.setText("");
        digitBox3.setBackgroundResource(R.drawable.pin_step_off);
        digitBox4.setText("");
        digitBox4.setBackgroundResource(R.drawable.pin_step_off);
        // Resetting the count makes the next digit, raised to 1 by its listener, start again at
        // box one.
        enteredCount = 0;
    }

    // -2 clears every digit, -1 removes the last one, anything else is a digit
    @SuppressLint("SetTextI18n")
    public void handleKey(int i) {
        // Clears only the text, not the box backgrounds. Because -2 is not -1, control then
        // reaches the digit switch with a count of 0 and hits the empty default.
        if (i == -2) {
            digitBox1.setText("");
            digitBox2.setText("");
            digitBox3.setText("");
            digitBox4.setText("");
            enteredCount = 0;
        }

        // The count is lowered, the box with the new count is cleared, and the count is lowered
        // once more. For example, a count of 3 on entry becomes 2, box two is cleared, and the
        // count ends at 1. If the lowered count falls outside 1 to 4, the method returns after the
        // single decrement.
        if (i == -1) {
            enteredCount--;
            switch (enteredCount) {
                case 1:
                    digitBox1.setText("");
                    digitBox1.setBackgroundResource(R.drawable.pin_step_off);
                    break;
                case 2:
                    digitBox2.setText("");
                    digitBox2.setBackgroundResource(R.drawable.pin_step_off);
                    break;
                case 3:
                    digitBox3.setText("");
                    digitBox3.setBackgroundResource(R.drawable.pin_step_off);
                    break;
                case 4:
                    digitBox4.setText("");
                    digitBox4.setBackgroundResource(R.drawable.pin_step_off);
                    break;
                default:
                    return;
            }
            enteredCount--;

        }

        else switch (enteredCount) {
            // Reached for digits and after -2. A count of n writes the digit into box n, and
            // counts outside 1 to 4 fall to the default, so a fifth press changes nothing.
            case 1:
                digitBox1.setText(i + "");
                digitBox1.setBackgroundResource(R.drawable.pin_step_on);
                break;
            case 2:
                digitBox2.setText(i + "");
                digitBox2.setBackgroundResource(R.drawable.pin_step_on);
                break;
            case 3:
                digitBox3.setText(i + "");
                digitBox3.setBackgroundResource(R.drawable.pin_step_on);
                break;
            case 4:
                digitBox4.setText(i + "");
                digitBox4.setBackgroundResource(R.drawable.pin_step_on);
                // All four boxes hold one digit each at this point, so the string is the full
                // four-digit entry.
                String entered = digitBox1.getText().toString() + digitBox2.getText().toString()
                        + digitBox3.getText().toString() + digitBox4.getText().toString();

                if (!Constant.isLockScreen) {
                    // Setting a new PIN: it has to be entered twice before it is saved
                    if (pinStage == 0) {
                        firstPin = entered;
                        message = "Enter Passcode Again";
                        handler = new Handler();
                        // The clear runs after 350 ms, so the fourth digit is visible briefly
                        // before the boxes reset and show the new prompt.
                        handler.postDelayed(clearRunnable, 350);
                        pinStage++;
                    } else if (pinStage == 1) {
                        // firstPin was set at stage 0, so it is non-null whenever stage 1 is
                        // reached.
                        if (firstPin.equals(entered)) {
                            SharedPreferences.Editor preferences =
                                    PreferenceManager.getDefaultSharedPreferences(context).edit();
                            preferences.putString("_PinCode", entered);
                            // apply writes asynchronously, so the finish that follows does not
                            // wait for the write to disk.
                            preferences.apply();
                            ((Activity) context).setResult(Activity.RESULT_OK);
                            // Cancels any clear still pending from stage 0, so it does not run on
                            // a finishing Activity.
                            if (handler != null)
                                handler.removeCallbacks(clearRunnable);
                            ((Activity) context).finish();
                        } else {
                            message = "Wrong passcode try again";
                            handler = new Handler();
                            handler.postDelayed(clearRunnable, 350);
                            // A mismatch resets to stage 0, so both entries must be made again.
                            pinStage = 0;
                        }
                    }
                } else {
                    // Unlocking: compare with the saved PIN
                    SharedPreferences preferences =
                            PreferenceManager.getDefaultSharedPreferences(context);
                    // If no PIN has been saved yet, "1234" is the value that unlocks.
                    String pinStr = preferences.getString("_PinCode", "1234");
                    if (entered.equals(pinStr)) {
                        // The cast requires the host given to the two-argument constructor to be a
                        // PinLockScreenActivity.LockHost.
                        PinLockScreenActivity.LockHost s = (PinLockScreenActivity.LockHost) host;
                        RelativeLayout relativeLayout = s.activity.lockView.findViewById(R.id.numberlayout);
                        relativeLayout.setVisibility(View.GONE);
                        s.activity.lockAnimation.start();
                        if (s.activity.lighterPlayer != null) {

                            // If the sound is already playing, it is stopped and the animation
                            // finish is posted after 300 ms. If it is not playing, it is started,
                            // and the completion listener set below is left to end the unlock.
                            if (s.activity.lighterPlayer.isPlaying()) {
                                s.activity.lighterPlayer.stop();
                                // A stopped player never completes, so the unlock ends with the animation.
                                new Handler().postDelayed(new AnimationFinishRunnable(s.activity, s.activity.lockAnimation), 300);
                            } else {
                                s.activity.lighterPlayer.start();
                            }
                            // This listener is attached in both player branches, after the play
                            // state has been changed.
                            s.activity.lighterPlayer.setOnCompletionListener(
                                    new LockScreenCompletionListener(s));
                        } else {
                            new Handler().postDelayed(new AnimationFinishRunnable(s.activity, s.activity.lockAnimation), 300);
                        }
                    } else {
                        // A wrong unlock PIN resets the boxes at once, with no delay, and the
                        // title changes only if message was set earlier.
                        clearEntries();
                    }
                }
            // Case 4 has no break and flows into this empty default, which has no effect.
            default:
        }
    }

    /**
     * Set by each constructor and posted with a 350 ms delay after a setup entry. In the host
     * constructor it is clearEntries.
     */
    public Runnable clearRunnable;
}
