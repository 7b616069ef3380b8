/*
 * Exercises growth logs and weight records starting from the growth tab of MainActivity. Tests
 * open LogActivity, RecordActivity and WeightActivity, save through LitePal, and check the lists
 * and headers after the calling screen resumes. startMain seeds a profile so MainActivity shows
 * its tabs, and the main field keeps that controller so a test can pause and resume it to force a
 * refresh. Navigation reads the next started intent and builds the target from it, while row lays
 * out a RecyclerView so a bound row can be read or clicked.
 */
package com.calnozo.dog.isix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnozo.dog.isix.activity.LogActivity;
import com.calnozo.dog.isix.activity.RecordActivity;
import com.calnozo.dog.isix.activity.WeightActivity;
import com.calnozo.dog.isix.adapter.LogAdapter;
import com.calnozo.dog.isix.entity.LogModel;
import com.calnozo.dog.isix.entity.WeightModel;
import com.calnozo.dog.isix.fragment.MainItem1Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Growth logs and weight records, driven from the growth tab (jobs 6 and 7). */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Set by growthTab; tests use it to find started activities and to pause and resume
     * MainActivity so the tab reloads its list.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void logFromGrowthTabButtonIsListedNewestFirstOnReturn() {
        // Seeds one log of type 1 so the list has an older entry to order against.
        store(1, "first walk");
        View tab = growthTab();
        tab.findViewById(R.id.btn_log3).performClick();
        idle();
        LogActivity log = next(main.get());
        // The button opens LogActivity with the extras type 0 and pos 3.
        assertEquals(0, log.getIntent().getIntExtra("type", -1));
        assertEquals(3, log.getIntent().getIntExtra("pos", -1));
        // Saving with empty content keeps the editor open and adds no row, so the seeded log stays
        // the only one.
        log.findViewById(R.id.top_bar_right_text).performClick();
        assertFalse(log.isFinishing());
        assertEquals(1, LitePal.findAll(LogModel.class).size());

        ((EditText) log.findViewById(R.id.content)).setText("first vet visit");
        log.findViewById(R.id.top_bar_right_text).performClick();
        assertTrue(log.isFinishing());
        // Pausing and resuming MainActivity is what refreshes the list; the new log then sits at
        // position 0 above the seeded one.
        main.pause().resume();
        RecyclerView list = tab.findViewById(R.id.list1);
        assertEquals("大事", text(row(list, 0), R.id.title));
        assertEquals("first vet visit", text(row(list, 0), R.id.content));
        assertEquals("first walk", text(row(list, 1), R.id.content));
    }

    @Test
    public void tappedLogIsChangedInItsRowAndLongPressDeletesIt() {
        long id = store(5, "ball game");
        View tab = growthTab();
        RecyclerView list = tab.findViewById(R.id.list1);
        // Tapping a row opens the editor prefilled with that log's content.
        row(list, 0).performClick();
        idle();
        LogActivity log = next(main.get());
        EditText content = log.findViewById(R.id.content);
        assertEquals("ball game", content.getText().toString());
        content.setText("ball game in the park");
        log.findViewById(R.id.top_bar_right_text).performClick();
        // Saving an edit updates the same row: the id stays the seeded one and only the content
        // changes.
        assertEquals(id, LitePal.findFirst(LogModel.class).getId());
        assertEquals("ball game in the park", LitePal.findFirst(LogModel.class).getContent());
        main.pause().resume();
        assertEquals("ball game in the park", text(row(list, 0), R.id.content));

        // A long press opens a dialog; pressing the button with that label removes the log from
        // the database and from the adapter's data, and shows a toast.
        row(list, 0).performLongClick();
        press("删除");
        assertTrue(LitePal.findAll(LogModel.class).isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((LogAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void weightAddedFromRecordScreenShowsInHeaderAndList() {
        WeightModel old = new WeightModel();
        old.setLength(40);
        old.setWeight(8);
        // One weight record already exists, so the list ends up with two entries.
        old.save();
        growthTab().findViewById(R.id.btn_record).performClick();
        idle();
        ActivityController<RecordActivity> records = follow(main.get());
        RecordActivity screen = records.get();
        screen.findViewById(R.id.top_bar_right_image).performClick();
        idle();
        WeightActivity weight = next(screen);
        assertEquals(0, weight.getIntent().getIntExtra("type", -1));
        weight.findViewById(R.id.top_bar_right_text).performClick();
        // An empty form is rejected: the screen stays open and only the seeded record exists.
        assertFalse(weight.isFinishing());
        assertEquals(1, LitePal.findAll(WeightModel.class).size());

        ((EditText) weight.findViewById(R.id.length)).setText("52.5");
        ((EditText) weight.findViewById(R.id.weight)).setText("9");
        weight.findViewById(R.id.top_bar_right_text).performClick();
        assertTrue(weight.isFinishing());
        records.pause().resume();
        // The header shows the newest entry with units, and weights print with one decimal, so 9
        // shows as 9.0Kg; the new entry sits at list position 1, after the seeded one.
        assertEquals("52.5cm", text(screen, R.id.title1));
        assertEquals("9.0Kg", text(screen, R.id.title2));
        RecyclerView list = screen.findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("9.0Kg", text(row(list, 1), R.id.content));
    }

    private long store(int type, String content) {
        LogModel model = new LogModel();
        model.setType(type);
        model.setDate("2024-05-01");
        model.setTime("08:00");
        model.setContent(content);
        model.save();
        // LitePal fills in the id on save; it is returned so a test can check that an edit kept
        // it.
        return model.getId();
    }

    private View growthTab() {
        main = startMain();
        return tab(main, MainItem1Fragment.class);
    }

    /** MainActivity with a stored profile, so it shows its four tabs. */
    static ActivityController<MainActivity> startMain() {
        // commit writes synchronously, so the profile exists before MainActivity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyLife", 0).edit()
                .putString("birthday", "2020-3-15").putInt("birthday_year", 2020).putInt("birthday_month", 3)
                .putInt("birthday_day", 15).putInt("forecast_age", 15).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    static View tab(ActivityController<MainActivity> main, Class<?> type) {
        // Takes the first attached fragment of the type; get throws if none is attached.
        return main.get().getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> ActivityController<T> follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // start; the target class is read from the intent itself.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) shadowOf(intent).getIntentClass();
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> T next(Activity from) {
        return RecordsTest.<T>follow(from).get();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out, so this gives it an
        // exact 1080 by 1920 area first. A position with no laid-out holder makes the lookup
        // return null and the call throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Object in, int id) {
        // Accepts either an Activity or any View as the search root.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Clicks the button labelled {@code label} in the dialog on top. */
    static void press(String label) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        idle();
    }

    static View find(View view, String label) {
        // Depth-first search that returns the first TextView whose text equals label, or null when
        // none matches; contentEquals compares against any CharSequence, styled or not.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }
}
