/*
 * Robolectric tests that drive the assistant tab, its to-do and bill screens, and the life event
 * editor through real clicks, then check both the LitePal rows and the text on screen. Most tests
 * seed or create data, follow the screens each click opens, and read the tab's counters again
 * without restarting it, so they rely on the tab refreshing after each change. Navigation, row
 * lookup and text helpers come from RecordsTest. pickImage answers the screen's picker with one
 * fixed content URI so stored images can be compared.
 */
package com.calnozo.dog.isix;

import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static com.calnozo.dog.isix.RecordsTest.find;
import static com.calnozo.dog.isix.RecordsTest.follow;
import static com.calnozo.dog.isix.RecordsTest.idle;
import static com.calnozo.dog.isix.RecordsTest.next;
import static com.calnozo.dog.isix.RecordsTest.press;
import static com.calnozo.dog.isix.RecordsTest.row;
import static com.calnozo.dog.isix.RecordsTest.startMain;
import static com.calnozo.dog.isix.RecordsTest.tab;
import static com.calnozo.dog.isix.RecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnozo.dog.isix.activity.AcountsActivity;
import com.calnozo.dog.isix.activity.AddCostActivity;
import com.calnozo.dog.isix.activity.AddSthActivity;
import com.calnozo.dog.isix.activity.EventModifyActivity;
import com.calnozo.dog.isix.activity.RecordSthActivity;
import com.calnozo.dog.isix.entity.CostModel;
import com.calnozo.dog.isix.entity.CountModel;
import com.calnozo.dog.isix.entity.MyLifeEventModel;
import com.calnozo.dog.isix.entity.SthModel;
import com.calnozo.dog.isix.fragment.Tab3Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** To-dos and bills from the assistant tab, and the life event editor (jobs 11, 12 and 14). */
@RunWith(RobolectricTestRunner.class)
public class ChoresTest {

    /**
     * Adds a to-do from the tab after first checking that an empty save is refused, then finds it
     * in the list and marks it done.
     */
    @Test
    public void addedTodoIsCountedOnTheTabAndMarkedDone() {
        ActivityController<MainActivity> main = startMain();
        View tab = tab(main, Tab3Frament.class);
        tab.findViewById(R.id.add).performClick();
        idle();
        AddSthActivity add = next(main.get());
        // With no title or content, saving must neither close the screen nor write a row.
        add.findViewById(R.id.top_bar_right_image).performClick();
        assertFalse(add.isFinishing());
        assertTrue(LitePal.findAll(SthModel.class).isEmpty());

        ((EditText) add.findViewById(R.id.title)).setText("vet");
        ((EditText) add.findViewById(R.id.content)).setText("rabies shot");
        pickImage(add);
        add.findViewById(R.id.top_bar_right_image).performClick();
        // A new to-do starts undone, with state "0", and keeps the picked image URI as text.
        assertEquals("0", LitePal.findFirst(SthModel.class).getState());
        assertEquals(IMAGE, LitePal.findFirst(SthModel.class).getImg());
        // The tab's undone count reads 1 without reopening the tab.
        assertEquals("未完成：1", text(tab, R.id.count));
        // After saving, the add screen goes on to the list screen.
        RecordSthActivity list = next(add);
        RecyclerView rows = list.findViewById(R.id.list1);
        assertEquals("vet", text(row(rows, 0), R.id.title));
        assertEquals("未完成", text(row(rows, 0), R.id.finish));

        // Tapping the row's state label flips the stored state to "1"; the label, the tab's undone
        // count (1 to 0) and its done count (to 1) must all follow.
        row(rows, 0).findViewById(R.id.finish).performClick();
        idle();
        assertEquals("1", LitePal.findFirst(SthModel.class).getState());
        assertEquals("已完成", text(row(rows, 0), R.id.finish));
        assertEquals("未完成：0", text(tab, R.id.count));
        assertEquals("已完成事件: 1", text(tab, R.id.count2));
    }

    /**
     * Seeds one undone to-do, opens it from the list in edit mode, saves a new title, and then
     * deletes it by a long press.
     */
    @Test
    public void checkedTodoOpensForEditAndLongPressDeletesIt() {
        SthModel todo = new SthModel();
        todo.setTitle("walk");
        todo.setContent("park at six");
        todo.setState("0");
        todo.save();
        ActivityController<MainActivity> main = startMain();
        View tab = tab(main, Tab3Frament.class);
        assertEquals("未完成：1", text(tab, R.id.count));
        tab.findViewById(R.id.check).performClick();
        idle();
        RecordSthActivity list = next(main.get());
        RecyclerView rows = list.findViewById(R.id.list1);
        row(rows, 0).performClick();
        idle();
        AddSthActivity edit = next(list);
        // The list opens the editor with type 1, which prefills the title and content below.
        assertEquals(1, edit.getIntent().getIntExtra("type", -1));
        assertEquals("walk", text(edit, R.id.title));
        assertEquals("park at six", text(edit, R.id.content));
        ((EditText) edit.findViewById(R.id.title)).setText("walk twice");
        edit.findViewById(R.id.top_bar_right_image).performClick();
        // Still one row after saving, with the new title, so the edit updated the row rather than
        // adding one.
        assertEquals(1, LitePal.findAll(SthModel.class).size());
        assertEquals("walk twice", LitePal.findFirst(SthModel.class).getTitle());

        // A long press opens a menu; choosing 删除 removes the row, shows a toast and sets the tab's
        // undone count back to 0.
        row(rows, 0).performLongClick();
        press("删除");
        assertTrue(LitePal.findAll(SthModel.class).isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未完成：0", text(tab, R.id.count));
    }

    /**
     * Seeds a total of 100 and adds a bill whose four parts are 10, ".", 5.5 and 2; "." counts as
     * 0, so the total becomes 100 + 10 + 0 + 5.5 + 2 = 117.5, shown on the tab as "117.50".
     */
    @Test
    public void billAddsItsSumToTheTotalOnTheTab() {
        // The seeded row is the single CountModel the bill editor adds to.
        CountModel count = new CountModel();
        count.setTotal(100);
        count.save();
        ActivityController<MainActivity> main = startMain();
        View tab = tab(main, Tab3Frament.class);
        assertEquals("100.00", text(tab, R.id.money));
        tab.findViewById(R.id.accounts).performClick();
        idle();
        ActivityController<AcountsActivity> bills = follow(main.get());
        bills.get().findViewById(R.id.top_bar_right_image).performClick();
        idle();
        AddCostActivity cost = next(bills.get());
        // Saving an empty bill shows the tip dialog, keeps the screen open and writes no
        // CostModel.
        cost.findViewById(R.id.top_bar_right_image).performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入内容！"));
        assertFalse(cost.isFinishing());
        assertTrue(LitePal.findAll(CostModel.class).isEmpty());

        ((EditText) cost.findViewById(R.id.eat)).setText("10");
        ((EditText) cost.findViewById(R.id.live)).setText(".");
        ((EditText) cost.findViewById(R.id.play)).setText("5.5");
        ((EditText) cost.findViewById(R.id.disease)).setText("2");
        pickImage(cost);
        cost.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(cost.isFinishing());
        assertEquals(117.5, LitePal.findFirst(CountModel.class).getTotal(), 0);
        assertEquals(IMAGE, LitePal.findFirst(CostModel.class).getImg());
        assertEquals("117.50", text(tab, R.id.money));
        // Pausing and resuming the bill list makes it load the new bill before its first row is
        // read.
        bills.pause().resume();
        View bill = row(bills.get().findViewById(R.id.list1), 0);
        // Each part is shown as its double, so 10 reads "10.0".
        assertEquals("狗粮：10.0", text(bill, R.id.eat));
        assertEquals("狗窝：0.0", text(bill, R.id.live));
    }

    /**
     * The event editor rejects a missing name and then a missing frequency with toasts, writing
     * nothing; it then saves with period item 2 and icon index 4.
     */
    @Test
    public void eventNeedsNameAndFrequencyAndStoresPickedPeriodAndIcon() {
        EventModifyActivity screen = Robolectric.buildActivity(EventModifyActivity.class).setup().get();
        screen.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_event)).setText("bath");
        screen.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals("请输入事件频率！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(LitePal.findAll(MyLifeEventModel.class).isEmpty());

        ((EditText) screen.findViewById(R.id.et_event_num)).setText("2");
        // Period item 2 is shown as 月 and stored as flag 3; icon index 4 is stored as "event05".
        // The next test pairs item 1 with flag 2 and index 6 with "event07", so both stored values
        // are the picked position plus one.
        pick(screen, 2, 4);
        assertEquals("月", text(screen, R.id.tv_event_num));
        screen.findViewById(R.id.top_bar_right_text).performClick();
        MyLifeEventModel stored = LitePal.findFirst(MyLifeEventModel.class);
        assertEquals("bath", stored.getEvent());
        assertEquals(2, stored.getFrequency());
        // With et_event_num1 left empty, frequencyFlag is 1; the next test types 2 there and
        // expects 2.
        assertEquals(1, stored.getFrequencyFlag());
        assertEquals(3, stored.getFlag());
        assertEquals("event05", stored.getIcon());
        // The screen hands RESULT_OK back to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Opens a stored event for editing, changes each field and checks that the same row now holds
     * the new values.
     */
    @Test
    public void passedEventIsEditedInItsRow() {
        MyLifeEventModel event = new MyLifeEventModel();
        event.setEvent("bath");
        event.setIcon("event05");
        event.setFrequency(2);
        event.setFrequencyFlag(1);
        event.setFlag(3);
        event.save();
        // The screen reads the event to edit from the extra under this key and prefills its fields
        // from it.
        Intent intent = new Intent().putExtra("MyLifeEventModel", event);
        EventModifyActivity screen = Robolectric.buildActivity(EventModifyActivity.class, intent).setup().get();
        assertEquals("bath", text(screen, R.id.et_event));
        // Stored flag 3 is shown again as 月, the same label the first test got from period item 2.
        assertEquals("月", text(screen, R.id.tv_event_num));

        ((EditText) screen.findViewById(R.id.et_event)).setText("nail trim");
        ((EditText) screen.findViewById(R.id.et_event_num)).setText("1");
        ((EditText) screen.findViewById(R.id.et_event_num1)).setText("2");
        pick(screen, 1, 6);
        screen.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.findAll(MyLifeEventModel.class).size());
        MyLifeEventModel stored = LitePal.findFirst(MyLifeEventModel.class);
        // The id is unchanged and there is still one row, so saving updated the row rather than
        // inserting one.
        assertEquals(event.getId(), stored.getId());
        assertEquals("nail trim", stored.getEvent());
        assertEquals(1, stored.getFrequency());
        assertEquals(2, stored.getFrequencyFlag());
        assertEquals(2, stored.getFlag());
        assertEquals("event07", stored.getIcon());
    }

    /**
     * The content URI returned as the picked image; stored img values are compared with it.
     */
    private static final String IMAGE = "content://media/external/images/1";

    /** Picks one image through the screen's add button, with the storage permission granted. */
    private static void pickImage(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MANAGE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.add).performClick();
        // The add click must have started an activity for result; that request is answered with
        // RESULT_OK and this URI as its data.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(IMAGE)));
    }

    /** Picks the period at {@code period} from the picker's list and the icon at {@code icon} from the sheet. */
    private static void pick(EventModifyActivity screen, int period, int icon) {
        screen.findViewById(R.id.tv_event_num).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, period, period);
        screen.findViewById(R.id.btn_event_icon).performClick();
        // The icon sheet is the latest dialog, and its RecyclerView rows are the icons; idling
        // after the click lets posted work finish before the save.
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_event_picker);
        row(sheet, icon).performClick();
        idle();
    }
}
