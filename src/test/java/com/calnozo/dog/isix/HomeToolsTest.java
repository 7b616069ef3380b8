/*
 * Drives the home tab's three tools through Robolectric: the mood test on FeelActivity, the voice
 * translator on TransActivity and the dog-age converter on TestActivity, plus
 * DataRepository.computeAge called directly. Each test builds a fresh activity, clicks through it,
 * and then advances the paused main looper by set durations. This lets delayed steps such as
 * loading dialogs, simulated recording and playback be checked at exact moments. The looper field
 * is the only shared state. The helpers tap, convert and the two text overloads wrap
 * click-then-idle steps and view reads so each assertion stays one line.
 */
package com.calnozo.dog.isix;

import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calnozo.dog.isix.activity.FeelActivity;
import com.calnozo.dog.isix.activity.TestActivity;
import com.calnozo.dog.isix.activity.TransActivity;
import com.calnozo.dog.isix.utils.DataRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/** The home tab's tools: mood test, translator, age converter (jobs 8, 9, 10). */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {
    /**
     * Robolectric's main looper runs nothing that was posted until idle or idleFor is called,
     * which is what lets tests observe the states between delayed steps.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Test
    public void moodTestShowsLoadingThenAnEmotion() throws Exception {
        Activity activity = Robolectric.buildActivity(FeelActivity.class).setup().get();
        activity.findViewById(R.id.touch).performLongClick();
        // After one second the loading dialog is up but no result has arrived, so the content view
        // still holds its prompt text.
        looper.idleFor(Duration.ofSeconds(1));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The expected value starts with a space because text(View) prefixes every non-empty
        // TextView it collects.
        assertEquals(" 正在测试", text(loading.getWindow().getDecorView()));
        assertEquals("狗狗现在的心情是？", text(activity, R.id.content));
        // By 2.1 s after the long press the prompt must be replaced by a result and the loading
        // dialog closed.
        looper.idleFor(Duration.ofMillis(1100));
        // EMOTIONS is a private static String array read by reflection, so the check accepts any
        // of its entries rather than one fixed result.
        Field emotions = FeelActivity.class.getDeclaredField("EMOTIONS");
        emotions.setAccessible(true);
        assertTrue(Arrays.asList((String[]) emotions.get(null)).contains(text(activity, R.id.content)));
        assertFalse(loading.isShowing());
    }

    @Test
    public void moodTestedTwiceLeavesNoLoadingShowing() {
        Activity activity = Robolectric.buildActivity(FeelActivity.class).setup().get();
        activity.findViewById(R.id.touch).performLongClick();
        looper.idleFor(Duration.ofSeconds(1));
        // The second long press lands while the first loading dialog is still open; three seconds
        // later every dialog shown so far must be dismissed, not only the latest one.
        activity.findViewById(R.id.touch).performLongClick();
        looper.idleFor(Duration.ofSeconds(3));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void translatorRecordsThenPlaysAVoice() {
        Activity activity = translator(true);
        ImageView qibmy = activity.findViewById(R.id.qibmy);
        // The first tap starts recording and shows the recording label; the second stops it,
        // clears the label and hides the play button until the simulated result appears three
        // seconds later.
        tap(activity, R.id.qibr);
        assertEquals("正在录音,点击完成", text(activity, R.id.tvr));
        tap(activity, R.id.qibr);
        assertEquals("", text(activity, R.id.tvr));
        assertEquals(View.GONE, qibmy.getVisibility());
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, qibmy.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_npc).getVisibility());

        tap(activity, R.id.qibmy);
        // Tapping play swaps in the pause image; translator makes every clip last 1000 ms, so one
        // second later playback has ended and the play image is back.
        assertEquals(R.mipmap.record_voice_pause, shadowOf(qibmy.getDrawable()).getCreatedFromResId());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(R.mipmap.record_voice_play, shadowOf(qibmy.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void translatorSentenceModeShowsASentence() {
        Activity activity = translator(true);
        tap(activity, R.id.qibmg);
        assertEquals("正在录音,点击完成", text(activity, R.id.tvmg));
        tap(activity, R.id.qibmg);
        // Sentence mode hides its translation view while processing and shows it after the same
        // three seconds.
        assertEquals(View.GONE, activity.findViewById(R.id.tvmgfy).getVisibility());
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvmgfy).getVisibility());
    }

    @Test
    public void translatorRecordsNothingWhenRefused() {
        Activity activity = translator(false);
        tap(activity, R.id.qibr);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the recorded permission request with two denials; with nothing granted, the
        // label stays empty and the play button never appears, even after three seconds.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals("", text(activity, R.id.tvr));
        assertEquals(View.GONE, activity.findViewById(R.id.qibmy).getVisibility());
    }

    @Test
    public void ageConverterUsesTheBreedTable() {
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Position 0 of the breed list with a birth date of today gives age 0, which still
        // converts to 2, not 0.
        assertEquals("大型犬0岁龄相当于人的2", convert(activity, 0, year, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)));
        assertEquals("大型犬3岁龄相当于人的31", convert(activity, 0, year - 3, 1, 1));
        assertEquals("中型犬8岁龄相当于人的60", convert(activity, 1, year - 8, 1, 1));
        assertEquals("小型犬14岁龄相当于人的84", convert(activity, 2, year - 14, 1, 1));
        assertEquals("大型犬20岁龄相当于人的150", convert(activity, 0, year - 20, 1, 1));
        // A birth date eleven months ago is under one year; the converter then shows 11, the whole
        // months, and maps that to 14.
        now.add(Calendar.MONTH, -11);
        assertEquals("中型犬11岁龄相当于人的14", convert(activity, 1, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void ageConverterAsksForTheBirthDateFirst() {
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        String before = text(activity, R.id.content);
        activity.findViewById(R.id.btnConvert).performClick();
        // Without a picked birth date the button only raises a toast and leaves the content text
        // exactly as it was.
        assertEquals("请选择狗狗的出生日期", ShadowToast.getTextOfLatestToast());
        assertEquals(before, text(activity, R.id.content));
    }

    @Test
    public void computeAgeCountsWholeYearsAndMonths() {
        // A birth date exactly one month ago counts one whole month, and one day later it is still
        // under a month, giving {0, 0}. One year ago gives {1, 12}, so the first element is whole
        // years and the second is total whole months.
        assertArrayEquals(new long[]{0, 1}, ageSince(Calendar.MONTH, 0));
        assertArrayEquals(new long[]{0, 0}, ageSince(Calendar.MONTH, 1));
        assertArrayEquals(new long[]{1, 12}, ageSince(Calendar.YEAR, 0));
        assertArrayEquals(new long[]{0, 11}, ageSince(Calendar.YEAR, 1));
    }

    private Activity translator(boolean granted) {
        if (granted) {
            // Grants audio and storage access up front so the activity records without prompting;
            // when granted is false nothing is granted and the test must answer the request
            // itself.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO, MANAGE_EXTERNAL_STORAGE);
        }
        // Every data source reports a 1000 ms duration with no preparation delay, which fixes when
        // playback completes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(TransActivity.class).setup().get();
    }

    /** One unit ago, plus dayAfter days: the boundary is crossed, the whole unit reached or not. */
    private static long[] ageSince(int unit, int dayAfter) {
        Calendar birth = Calendar.getInstance();
        birth.add(unit, -1);
        birth.add(Calendar.DAY_OF_MONTH, dayAfter);
        // Calendar months are zero-based, so one is added to pass computeAge a 1-based month.
        return DataRepository.computeAge(birth.get(Calendar.YEAR), birth.get(Calendar.MONTH) + 1, birth.get(Calendar.DAY_OF_MONTH));
    }

    private String convert(Activity activity, int breed, int year, int month, int day) {
        // Opens the breed chooser and clicks the given list position, passing the same number as
        // both position and id.
        activity.findViewById(R.id.btnKind).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, breed, breed);
        activity.findViewById(R.id.birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a zero-based month, hence month - 1; idling after confirming lets
        // the date listener store the date before the convert click.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();
        activity.findViewById(R.id.btnConvert).performClick();
        return text(activity, R.id.content);
    }

    private void tap(Activity activity, int id) {
        // Idling after the click runs only work that is due now; delayed steps still wait for
        // idleFor.
        activity.findViewById(id).performClick();
        looper.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // Depth-first walk that adds a space and then the text of each non-empty TextView, so a
        // dialog with one message reads as a leading space plus that message; empty TextViews add
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(' ').append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
