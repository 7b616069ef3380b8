/*
 * Covers the first-launch flow and the dog's profile. These are the consent dialog in
 * StartActivity, which leads through LauncherActivity to MainActivity, first-run entry and later
 * editing in SetDateActivity, the life figures from DataRepository.loadData, the growth tab's
 * display, and the clock style set in ChangeStyleActivity. The profile lives in the "MyLife"
 * shared preferences: store writes there to arrange a test, and the life field reads back what the
 * screens saved. Navigation is checked by idling the main looper and taking the next started
 * intent (next), then building the target activity from that intent (follow).
 */
package com.calnozo.dog.isix;

import static java.time.temporal.ChronoUnit.DAYS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calnozo.dog.isix.activity.ChangeStyleActivity;
import com.calnozo.dog.isix.activity.LauncherActivity;
import com.calnozo.dog.isix.activity.SetDateActivity;
import com.calnozo.dog.isix.activity.StartActivity;
import com.calnozo.dog.isix.entity.CountModel;
import com.calnozo.dog.isix.entity.MyLifeModel;
import com.calnozo.dog.isix.fragment.MainItem1Fragment;
import com.calnozo.dog.isix.service.MyLifeService;
import com.calnozo.dog.isix.utils.DataRepository;
import com.calnozo.dog.isix.utils.SpUtils;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start and privacy consent, the dog's profile, its life figures and the clock style (GAPS jobs 1-5). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Reads the same "MyLife" preferences that store writes and the app's screens save to, so
     * tests can verify what was persisted.
     */
    private final SpUtils life = new SpUtils(RuntimeEnvironment.getApplication(), "MyLife");

    @Test
    public void agreeingOpensLauncherThenMainAndLaterStartsSkipTheDialog() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting consent makes StartActivity open LauncherActivity and finish; LauncherActivity
        // in turn starts MainActivity and finishes.
        LauncherActivity launcher = follow(start, LauncherActivity.class);
        assertTrue(start.isFinishing());
        assertTrue(launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Shown dialogs accumulate over the whole test, so a count still at 1 means the second
        // start showed no consent dialog and went straight to LauncherActivity.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesAndIsAskedAgain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Declining starts nothing and finishes the screen; a later start asks again, bringing the
        // dialog count to 2.
        assertNull(next(start));
        assertTrue(start.isFinishing());
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void firstRunChecksTheEntryStoresItAndOpensMain() throws InterruptedException {
        // With no stored profile, MainActivity sends the user to SetDateActivity with flag 0, the
        // first-run mode.
        SetDateActivity set = follow(Robolectric.buildActivity(MainActivity.class).setup().get(), SetDateActivity.class);
        assertEquals(0, set.getIntent().getIntExtra("flag", -1));
        // Each incomplete submit must show its own validation toast and keep the screen open:
        // first with no birth date, then with no forecast age, then with an age of 0.
        submit(set, "请选择狗狗的出生日期！");
        pick(set, 2020, 3, 5);
        // The birthday label uses an unpadded month and day, for example 2020-3-5, the same format
        // that is stored.
        assertEquals("2020-3-5", text(set.getWindow().getDecorView(), R.id.tv_birthday));
        submit(set, "请设置你的预测年龄！");
        ((EditText) set.findViewById(R.id.et_age)).setText("0");
        submit(set, "预测年龄必须大于0岁！");
        ((EditText) set.findViewById(R.id.et_age)).setText("15");
        set.findViewById(R.id.tv_submit).performClick();
        Intent next = null;
        // The next activity is not there right after the click, so the test polls up to 500 times
        // at 10 ms, about five seconds, idling the main looper on each round through next.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            next = next(set);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(set.isFinishing());
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("2020-3-5", life.getValue("birthday", ""));
        assertEquals(2020, life.getIntValue("birthday_year", 0));
        assertEquals(3, life.getIntValue("birthday_month", 0));
        assertEquals(5, life.getIntValue("birthday_day", 0));
        assertEquals(15, life.getIntValue("forecast_age", 0));
        // Besides the preferences, a first-run save also writes at least one CountModel row
        // through LitePal.
        assertNotNull(LitePal.findFirst(CountModel.class));
        // Rebuilt from the intent that SetDateActivity sent, MainActivity now finds a profile, so
        // it shows four pages and redirects nowhere.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        assertNull(next(main));
    }

    @Test
    public void editingFromTheGrowthTabPostsTheNewFiguresAndCloses() {
        MainActivity main = main(LocalDate.now());
        View tab = fragment(main, MainItem1Fragment.class).getView();
        // Editing from the growth tab opens SetDateActivity in flag 1 mode, prefilled with the
        // stored forecast age of 15.
        tab.findViewById(R.id.tv_set_date).performClick();
        SetDateActivity set = follow(main, SetDateActivity.class);
        assertEquals(1, set.getIntent().getIntExtra("flag", 0));
        assertEquals("15", text(set.getWindow().getDecorView(), R.id.et_age));
        pick(set, 2015, 1, 1);
        set.findViewById(R.id.tv_submit).performClick();
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // The tab shows the new date and age at once, with no pause or resume of MainActivity; the
        // age is whole years from 2015-01-01 to today.
        assertEquals("2015-1-1", text(tab, R.id.tv_main1_item1_1));
        assertEquals(LocalDate.of(2015, 1, 1).until(LocalDate.now()).getYears() + "岁", text(tab, R.id.age));
    }

    @Test
    public void loadDataCountsTimeLivedAndLeft() {
        LocalDate today = LocalDate.now();
        // Birth today with a forecast age of 15 means nothing has been lived yet. The remaining
        // figures leave out the current partial unit, so 15 years gives 14 and 180 months gives
        // 179, and remaining days are the days to the 15th birthday minus one.
        store(today);
        MyLifeModel model = DataRepository.loadData(RuntimeEnvironment.getApplication());
        assertEquals(0, model.getLifeMonth());
        assertEquals(0, model.getLifeDay());
        assertTrue(model.getLifeMinute() < 24 * 60);
        assertEquals(14, model.getSurplusYear());
        assertEquals(179, model.getSurplusMonth());
        assertEquals(DAYS.between(today, today.plusYears(15)) - 1, model.getSurplusDay());

        // For a birth three years and two months ago, lived time is 3 whole years and 3*12+2 = 38
        // months. Remaining time is 15-3-1 = 11 years and 180-38-1 = 141 months. Weeks are whole
        // days divided by 7, hours divide back to the day count, and minutes divide back to the
        // hour count.
        LocalDate birth = today.minusYears(3).minusMonths(2);
        store(birth);
        model = DataRepository.loadData(RuntimeEnvironment.getApplication());
        long days = DAYS.between(birth, today);
        assertEquals(3, model.getLifeYear());
        assertEquals(38, model.getLifeMonth());
        assertEquals(days / 7, model.getLifeWeek());
        assertEquals(days, model.getLifeDay());
        assertEquals(days, model.getLifeHour() / 24);
        assertEquals(model.getLifeHour(), model.getLifeMinute() / 60);
        assertEquals(11, model.getSurplusYear());
        assertEquals(141, model.getSurplusMonth());
        assertEquals(DAYS.between(today, birth.plusYears(15)) - 1, model.getSurplusDay());
        assertEquals(model.getSurplusDay(), model.getSurplusHour() / 24);
    }

    @Test
    public void growthTabShowsTheFiguresASecondAfterStart() {
        LocalDate birth = LocalDate.now().minusYears(3).minusMonths(2);
        MainActivity main = main(birth);
        View tab = fragment(main, MainItem1Fragment.class).getView();
        // Right after start the figures are still empty; they are filled in only after the main
        // looper advances one second.
        assertEquals("", text(tab, R.id.tv_main1_item1_2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long days = DAYS.between(birth, LocalDate.now());
        // The date is shown as year-month-day without zero padding, matching what store writes.
        assertEquals(birth.getYear() + "-" + birth.getMonthValue() + "-" + birth.getDayOfMonth(), text(tab, R.id.tv_main1_item1_1));
        assertEquals("3岁", text(tab, R.id.age));
        assertEquals(days + "天", text(tab, R.id.days));
        assertEquals("3", text(tab, R.id.tv_main1_item1_2));
        assertEquals("38", text(tab, R.id.tv_main1_item1_3));
        assertEquals(String.valueOf(days / 7), text(tab, R.id.tv_main1_item1_4));
        assertEquals(String.valueOf(days), text(tab, R.id.tv_main1_item1_5));

        // MainActivity starts MyLifeService. With the service running and the stored birthday
        // moved a year earlier, the tab must show 4 years within one simulated minute.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(MyLifeService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MyLifeService.class, service).create().startCommand(0, 1);
        store(birth.minusYears(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("4", text(tab, R.id.tv_main1_item1_2));
    }

    @Test
    public void growthTabSwitchesClockAfterTheStyleIsSaved() {
        MainActivity main = main(LocalDate.now());
        View tab = fragment(main, MainItem1Fragment.class).getView();
        // With no saved style, the first clock view is the one shown.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.clock_main1_item1).getVisibility());
        tab.findViewById(R.id.btn_style).performClick();
        ChangeStyleActivity style = follow(main, ChangeStyleActivity.class);
        // Picks the second battery option and the third clock option, then saves through the top
        // bar. This stores 2 and 3 and swaps the tab to the second clock view without a restart; a
        // fresh MainActivity keeps the choice from preferences.
        style.findViewById(R.id.fl_battery02).performClick();
        style.findViewById(R.id.fl_clock03).performClick();
        style.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(style.isFinishing());
        assertEquals(2, life.getIntValue("battery_style", 0));
        assertEquals(3, life.getIntValue("clock_style", 0));
        assertEquals(View.GONE, tab.findViewById(R.id.clock_main1_item1).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.clock2_main1_item1).getVisibility());
        tab = fragment(main(LocalDate.now()), MainItem1Fragment.class).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.clock2_main1_item1).getVisibility());
    }

    static MainActivity main(LocalDate birthday) {
        // Storing a profile first makes MainActivity show its tabs instead of redirecting to
        // SetDateActivity.
        store(birthday);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Stores a profile with this birthday and forecast age 15. */
    private static void store(LocalDate birthday) {
        SpUtils life = new SpUtils(RuntimeEnvironment.getApplication(), "MyLife");
        // The keys and the unpadded birthday string match what SetDateActivity saves in the
        // first-run test, so screens read them as real entries.
        life.putValue("birthday", birthday.getYear() + "-" + birthday.getMonthValue() + "-" + birthday.getDayOfMonth());
        life.putIntValue("birthday_year", birthday.getYear());
        life.putIntValue("birthday_month", birthday.getMonthValue());
        life.putIntValue("birthday_day", birthday.getDayOfMonth());
        life.putIntValue("forecast_age", 15);
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first attached fragment of the given type, or fails the test naming the
        // missing type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    static Intent next(Activity from) {
        // Idling first runs posted work, so starts made from a handler are seen.
        // getNextStartedActivity removes the intent it returns and gives null when none is left.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = next(from);
        // Fails unless the next start targets the expected type, then builds that activity with
        // the real intent so its extras reach it.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void pick(SetDateActivity set, int year, int month, int day) {
        set.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so the 1-based month is lowered by one; idling
        // after confirming lets the listener update the birthday label.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(SetDateActivity set, String toast) {
        // A rejected submit must leave exactly this toast as the latest and keep the screen open.
        set.findViewById(R.id.tv_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }
}
