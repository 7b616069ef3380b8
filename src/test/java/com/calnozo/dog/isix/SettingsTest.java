/*
 * Robolectric tests that drive a real MainActivity, built through ProfileTest.main for today's
 * date, by clicking views in its settings and home tabs and checking the toasts, icon resources,
 * started activities and page texts that result. The toggle test builds further activities to show
 * that its state outlives the activity that changed it.
 */
package com.calnozo.dog.isix;

import static com.calnozo.dog.isix.ProfileTest.follow;
import static com.calnozo.dog.isix.ProfileTest.fragment;
import static com.calnozo.dog.isix.ProfileTest.main;
import static com.calnozo.dog.isix.ProfileTest.next;
import static com.calnozo.dog.isix.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnozo.dog.isix.activity.FeedbackActivity;
import com.calnozo.dog.isix.activity.FeelActivity;
import com.calnozo.dog.isix.activity.PrivacyActivity;
import com.calnozo.dog.isix.activity.TestActivity;
import com.calnozo.dog.isix.activity.TransActivity;
import com.calnozo.dog.isix.fragment.HomeFrament;
import com.calnozo.dog.isix.fragment.SettingFragment;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings tab (recommendation toggle, feedback, privacy pages) and the home tab's entries (GAPS jobs 13, 15). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new instance of this class for each test, so each test starts with its own
     * MainActivity; the toggle test builds more through main.
     */
    private final MainActivity main = main(LocalDate.now());

    /** Runs ButterKnife's posted re-enable of clicks, which a test's end would otherwise drop for the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recommendToggleFlipsAndKeepsItsState() {
        ImageView toggle = settings(main).findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(toggle));
        toggle.performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(toggle));

        // A second activity must show the closed icon, so the toggle state was kept outside the
        // first activity.
        toggle = settings(main(LocalDate.now())).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(toggle));
        // The earlier click left ButterKnife clicks off until a posted runnable runs; without
        // idling here, this click would be dropped and no toast would show.
        shadowOf(Looper.getMainLooper()).idle();
        toggle.performClick();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(settings(main(LocalDate.now())).findViewById(R.id.qib_user_notice)));
    }

    @Test
    public void feedbackNeedsSomeText() {
        settings(main).findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("  ");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Runs the posted re-enable after the first submit, or the second submit would be
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.etContent1)).setText("dog@example.com");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /**
     * Both entries open PrivacyActivity, so one activity class must end up showing the privacy
     * policy for one click and the user agreement for the other.
     */
    @Test
    public void policyAndAgreementOpenTheirPages() {
        View tab = settings(main);
        tab.findViewById(R.id.policy).performClick();
        PrivacyActivity page = follow(main, PrivacyActivity.class);
        assertEquals(main.getString(R.string.privacy_policy), text(page.getWindow().getDecorView(), R.id.content));
        tab.findViewById(R.id.layoutPrivacy).performClick();
        page = follow(main, PrivacyActivity.class);
        assertEquals(main.getString(R.string.user_agreement), text(page.getWindow().getDecorView(), R.id.content));
    }

    /**
     * next gives the intent after each click, and only its component class name is compared with
     * the expected activity.
     */
    @Test
    public void homeEntriesOpenTheirScreens() {
        View tab = fragment(main, HomeFrament.class).getView();
        assertEquals(4, ((RecyclerView) tab.findViewById(R.id.tabList)).getAdapter().getItemCount());
        tab.findViewById(R.id.bgv).performClick();
        assertEquals(FeelActivity.class.getName(), next(main).getComponent().getClassName());
        tab.findViewById(R.id.heart).performClick();
        assertEquals(TransActivity.class.getName(), next(main).getComponent().getClassName());
        tab.findViewById(R.id.test).performClick();
        assertEquals(TestActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private static View settings(MainActivity main) {
        return fragment(main, SettingFragment.class).getView();
    }

    /**
     * Robolectric's shadow records the resource a drawable was created from, so this gives the
     * mipmap id the ImageView shows, for example R.mipmap.icon_set_notice_open before the toggle
     * is first clicked.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
