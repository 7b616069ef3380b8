package com.calnozo.dog.isix.utils;

import android.content.Context;

import com.calnozo.dog.isix.entity.ChoiceModel;
import com.calnozo.dog.isix.entity.CountModel;
import com.calnozo.dog.isix.entity.MyLifeModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

/**
 * The dog's life figures from the stored profile, the breeds of the age converter and the
 * first-run setup of the database.
 */
public final class DataRepository {

    /**
     * Gives the database the single bill total that the assistant tab and the bill editor use.
     */
    public static void initialize() {
        if (LitePal.findFirst(CountModel.class) == null) {
            CountModel count = new CountModel();
            count.setTotal(0.0);
            count.save();
        }
    }

    /**
     * life* count whole units from the birthday to now, surplus* whole units from now to the day
     * the forecast age is reached.
     */
    public static MyLifeModel loadData(Context context) {
        SpUtils spUtils = new SpUtils(context, "MyLife");
        Calendar now = Calendar.getInstance();
        Calendar birth = date(spUtils.getIntValue("birthday_year", now.get(Calendar.YEAR)),
                spUtils.getIntValue("birthday_month", now.get(Calendar.MONTH) + 1),
                spUtils.getIntValue("birthday_day", now.get(Calendar.DAY_OF_MONTH)));
        Calendar end = (Calendar) birth.clone();
        end.add(Calendar.YEAR, spUtils.getIntValue("forecast_age", 0));

        MyLifeModel model = new MyLifeModel();
        model.setBirthday(spUtils.getValue("birthday", ""));
        long months = wholeMonths(birth, now);
        long minutes = (now.getTimeInMillis() - birth.getTimeInMillis()) / 60000L;
        model.setLifeYear(months / 12);
        model.setLifeMonth(months);
        model.setLifeWeek(minutes / (7 * 24 * 60));
        model.setLifeDay(minutes / (24 * 60));
        model.setLifeHour(minutes / 60);
        model.setLifeMinute(minutes);
        months = wholeMonths(now, end);
        minutes = (end.getTimeInMillis() - now.getTimeInMillis()) / 60000L;
        model.setSurplusYear(months / 12);
        model.setSurplusMonth(months);
        model.setSurplusWeek(minutes / (7 * 24 * 60));
        model.setSurplusDay(minutes / (24 * 60));
        model.setSurplusHour(minutes / 60);
        model.setSurplusMinute(minutes);
        return model;
    }

    /**
     * num selects the age table of TestActivity: 0 large, 1 medium, 2 small breeds.
     */
    public static List<ChoiceModel> getChoices() {
        List<ChoiceModel> choices = new ArrayList<>();
        choices.add(new ChoiceModel("file:///android_asset/breed/large.png", "大型犬", 0));
        choices.add(new ChoiceModel("file:///android_asset/breed/medium.png", "中型犬", 1));
        choices.add(new ChoiceModel("file:///android_asset/breed/small.png", "小型犬", 2));
        return choices;
    }

    /**
     * Whole years and whole months from the given date (month 1 to 12) to today.
     */
    public static long[] computeAge(int year, int month, int day) {
        long months = wholeMonths(date(year, month, day), Calendar.getInstance());
        return new long[]{months / 12, months};
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static long wholeMonths(Calendar from, Calendar to) {
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        Calendar reached = (Calendar) from.clone();
        reached.add(Calendar.MONTH, months);
        return reached.after(to) ? months - 1 : months;
    }
}
