/*
 * Converts a dog's age into a human-equivalent number from a picked birth date and a chosen breed.
 * The date picker stores the birth date and sets selectedIndex to a month count under one year or
 * a year count otherwise, using DataRepository.computeAge. The breed dialog sets breedName, the
 * image and petType. The convert button checks selectedIndex, runs one of three lookup tables
 * chosen by petType to fill dogAge, and writes the result text. Every view is fetched through a
 * small id-to-View cache.
 */
package com.calnozo.dog.isix.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.ViewIds;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.ChoiceModel;
import com.calnozo.dog.isix.utils.DataRepository;
import com.calnozo.dog.isix.view.ChoiceDialog;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

/**
 * 狗狗年龄对人类年龄
 */
public final class TestActivity extends BaseActivity {
    /**
     * Both dates start as today. setupDatePicker later moves startDate back 200 years in place, so
     * that shift must happen exactly once.
     */
    public TestActivity() {
        this.defaultDate = DateEntity.today();
        this.startDate = DateEntity.today();
    }

    /**
     * Shown in the birth view until a date is picked. It is then replaced by the date as
     * year-month-day without zero padding, e.g. 2020-3-5.
     */
    private String birthText = "请选择狗狗的出生日期";
    private String breedName = "";
    /**
     * Age count fed to the tables: months when the dog is under one year, whole years otherwise.
     * -1 means no date has been picked, and it blocks conversion.
     */
    private int selectedIndex = -1;
    /**
     * Human-equivalent age written by the conversion methods; -1 until the first conversion.
     */
    private int dogAge = -1;
    /**
     * Selects the table from the chosen breed's getNum(): 0, 1 and 2 map to the three conversion
     * methods. It has no initializer, so it starts at 0. Converting before any breed is chosen
     * therefore uses the first table with an empty breedName.
     */
    private int petType;
    private DatePicker picker;
    /**
     * Created on first use by _$_findCachedViewById and keyed by view id.
     */
    private HashMap _$_findViewCache;
    private DateEntity defaultDate;
    private DateEntity startDate;
    /**
     * Birth date parts kept from the picker, so each conversion can call DataRepository.computeAge
     * again with the same date.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;

    @Override
    protected void initViews() {
        // 标题栏
        ((QMUITopBarLayout) this._$_findCachedViewById(ViewIds.topbar)).setTitle("狗狗年龄换算");
        ((QMUITopBarLayout) this._$_findCachedViewById(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(
            new View.OnClickListener() {
            public final void onClick(View v) {
                TestActivity.this.finish();
            }
        });
        // The picker must exist before the birth click listener below can call picker.show().
        this.setupDatePicker();
        // Until a breed is chosen, the image shows the first entry of DataRepository.getChoices().
        Glide.with(this.hostActivity).load(DataRepository.getChoices().get(0).getImg()).into((QMUIRadiusImageView2) this._$_findCachedViewById(ViewIds.dogImage));
        ((QMUIAlphaTextView) this._$_findCachedViewById(ViewIds.birth)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                TestActivity.this.picker.show();
            }
        });
        ((QMUIAlphaImageButton) this._$_findCachedViewById(ViewIds.btnConvert)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // selectedIndex stays -1 until onDatePicked runs, so this is the no-date guard.
                if (TestActivity.this.selectedIndex == -1) {
                    TestActivity.this.showToast("请选择狗狗的出生日期");
                } else if (TestActivity.this.petType != -1) {
                    // Each case fills dogAge from selectedIndex. The text below is then built from
                    // whatever dogAge holds.
                    switch(TestActivity.this.petType) {
                        case 0:
                            TestActivity.this.convertAgeModeOne();
                            break;
                        case 1:
                            TestActivity.this.convertAgeModeTwo();
                            break;
                        case 2:
                            TestActivity.this.convertAgeModeThree();
                    }

                    TextView content = (TextView) TestActivity.this._$_findCachedViewById(ViewIds.content);
                    // Joins breedName, the raw selectedIndex (months or years, no unit shown), a
                    // fixed phrase and dogAge. Example: mode one at 3 years gives the breed name,
                    // then 3, the phrase and 31.
                    content.setText(TestActivity.this.breedName + TestActivity.this.selectedIndex + "岁龄相当于人的" + TestActivity.this.dogAge + "");
                }
            }
        });
        ((QMUIAlphaTextView) this._$_findCachedViewById(ViewIds.btnKind)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TestActivity.this.setLoading(true);
                ( new  ChoiceDialog(TestActivity.this.hostActivity)).
                 addItems(DataRepository.getChoices(), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        // which is the clicked row. It indexes the same list the dialog was filled
                        // from, so both must keep the same order.
                        ChoiceModel model = DataRepository.getChoices().get(which);
                        dialog.dismiss();
                        TextView kind = (TextView) TestActivity.this._$_findCachedViewById(ViewIds.kind);
                        kind.setText(model.getTitle());
                        TestActivity.this.breedName = model.getTitle();
                        Glide.with(TestActivity.this.hostActivity).load(model.getImg()).into((QMUIRadiusImageView2) TestActivity.this._$_findCachedViewById(ViewIds.dogImage));
                        // The new petType only takes effect on the next convert tap; a result
                        // already on screen is not recomputed.
                        TestActivity.this.petType = model.getNum();
                        TestActivity.this.setLoading(false);
                    }
                })
                .show();
            }
        });
        // The container and banner view are handed to the base class's showBanner.
        FrameLayout container = (FrameLayout) this._$_findCachedViewById(ViewIds.bannerContainer);
        ViewGroup bannerView = (ViewGroup) this.findViewById(R.id.bannerView2);
        this.showBanner(container, bannerView);
    }

    /**
     * Sets the picker range from 200 years before today up to today, with today as the initial
     * selection, and stores each picked date in the birth fields. It changes startDate in place,
     * so a second call would push the lower bound back another 200 years.
     */
    private final void setupDatePicker() {
            this.startDate.setYear(this.startDate.getYear() - 200);
            TextView birthView = (QMUIAlphaTextView) this._$_findCachedViewById(ViewIds.birth);
            birthView.setText(this.birthText);
            this.picker = new DatePicker(this);

            DateWheelLayout wheelLayout = this.picker.getWheelLayout();

            // setRange takes start, end and default. Both end and default are today's entity, so
            // no future date can be chosen.
            wheelLayout.setRange(this.startDate, this.defaultDate, this.defaultDate);

            this.picker.setOnDatePickedListener(new OnDatePickedListener() {
                @Override
                public final void onDatePicked(int year, int month, int day) {
                    TestActivity.this.birthText = year + "-" + month + "-" + day;
                    TestActivity.this.birthYear = year;
                    TestActivity.this.birthMonth = month;
                    TestActivity.this.birthDay = day;
                    TextView birthView = (QMUIAlphaTextView) TestActivity.this._$_findCachedViewById(ViewIds.birth);
                    birthView.setText(TestActivity.this.birthText);
                    // Under one year old, the age is counted in months.
                    if (DataRepository.computeAge(year, month, day)[0] == 0) {
                        TestActivity.this.selectedIndex = (int) DataRepository.computeAge(year, month, day)[1];
                    } else {
                        TestActivity.this.selectedIndex = (int) DataRepository.computeAge(year, month, day)[0];
                    }

                }
            });
    }

    /**
     * Under a year, the month count is mapped in bands whose edges overlap at 2, 4 and 6, where
     * the first match wins: 0–2 gives 2, 3–4 gives 6, 5–6 gives 10, 7–8 gives 12, and 9–11 gives
     * 14. Trace for 7: the first three tests fail, and 6 > 7 || 8 < 7 is false, so the else branch
     * sets 12.
     */
    private final void convertAgeModeOne() {
        if (DataRepository.computeAge(this.birthYear, this.birthMonth, this.birthDay)[0] == 0) {
            if (this.selectedIndex >= 0 && 2 >= this.selectedIndex) {
                this.dogAge = 2;
            } else if (2 <= this.selectedIndex && 4 >= this.selectedIndex) {
                this.dogAge = 6;
            } else if (4 <= this.selectedIndex && 6 >= this.selectedIndex) {
                this.dogAge = 10;
            } else if (6 > this.selectedIndex || 8 < this.selectedIndex) {
                if (8 <= this.selectedIndex && 11 >= this.selectedIndex) {
                    this.dogAge = 14;
                }
            } else {
                this.dogAge = 12;
            }
        } else {
            // Year table: 16 at one year, 24 at two, then +7 per year up to 108 at fourteen.
            switch(this.selectedIndex) {
                case 1:
                    this.dogAge = 16;
                    break;
                case 2:
                    this.dogAge = 24;
                    break;
                case 3:
                    this.dogAge = 31;
                    break;
                case 4:
                    this.dogAge = 38;
                    break;
                case 5:
                    this.dogAge = 45;
                    break;
                case 6:
                    this.dogAge = 52;
                    break;
                case 7:
                    this.dogAge = 59;
                    break;
                case 8:
                    this.dogAge = 66;
                    break;
                case 9:
                    this.dogAge = 73;
                    break;
                case 10:
                    this.dogAge = 80;
                    break;
                case 11:
                    this.dogAge = 87;
                    break;
                case 12:
                    this.dogAge = 94;
                    break;
                case 13:
                    this.dogAge = 101;
                    break;
                case 14:
                    this.dogAge = 108;
                    break;
                // Example: 16 years gives 108 + 7 × 2 = 122.
                default:
                    // Past the table, the age goes on by the same step a year.
                    this.dogAge = 108 + 7 * (this.selectedIndex - 14);
            }
        }

    }

    /**
     * Uses the same month bands as convertAgeModeOne. From two years on, the year table rises by 6
     * a year: 24 at two and 96 at fourteen.
     */
    private final void convertAgeModeTwo() {
        if (DataRepository.computeAge(this.birthYear, this.birthMonth, this.birthDay)[0] == 0) {
            if (this.selectedIndex >= 0 && 2 >= this.selectedIndex) {
                this.dogAge = 2;
            } else if (2 <= this.selectedIndex && 4 >= this.selectedIndex) {
                this.dogAge = 6;
            } else if (4 <= this.selectedIndex && 6 >= this.selectedIndex) {
                this.dogAge = 10;
            } else if (6 > this.selectedIndex || 8 < this.selectedIndex) {
                if (8 <= this.selectedIndex && 11 >= this.selectedIndex) {
                    this.dogAge = 14;
                }
            } else {
                this.dogAge = 12;
            }
        } else {
            switch(this.selectedIndex) {
                case 1:
                    this.dogAge = 16;
                    break;
                case 2:
                    this.dogAge = 24;
                    break;
                case 3:
                    this.dogAge = 30;
                    break;
                case 4:
                    this.dogAge = 36;
                    break;
                case 5:
                    this.dogAge = 42;
                    break;
                case 6:
                    this.dogAge = 48;
                    break;
                case 7:
                    this.dogAge = 54;
                    break;
                case 8:
                    this.dogAge = 60;
                    break;
                case 9:
                    this.dogAge = 66;
                    break;
                case 10:
                    this.dogAge = 72;
                    break;
                case 11:
                    this.dogAge = 78;
                    break;
                case 12:
                    this.dogAge = 84;
                    break;
                case 13:
                    this.dogAge = 90;
                    break;
                case 14:
                    this.dogAge = 96;
                    break;
                // Example: 20 years gives 96 + 6 × 6 = 132.
                default:
                    // Past the table, the age goes on by the same step a year.
                    this.dogAge = 96 + 6 * (this.selectedIndex - 14);
            }
        }

    }

    /**
     * Uses the same month bands as convertAgeModeOne. From two years on, the year table rises by 5
     * a year: 24 at two and 84 at fourteen.
     */
    private final void convertAgeModeThree() {
        if (DataRepository.computeAge(this.birthYear, this.birthMonth, this.birthDay)[0] == 0) {
            if (this.selectedIndex >= 0 && 2 >= this.selectedIndex) {
                this.dogAge = 2;
            } else if (2 <= this.selectedIndex && 4 >= this.selectedIndex) {
                this.dogAge = 6;
            } else if (4 <= this.selectedIndex && 6 >= this.selectedIndex) {
                this.dogAge = 10;
            } else if (6 > this.selectedIndex || 8 < this.selectedIndex) {
                if (8 <= this.selectedIndex && 11 >= this.selectedIndex) {
                    this.dogAge = 14;
                }
            } else {
                this.dogAge = 12;
            }
        } else {
            switch(this.selectedIndex) {
                case 1:
                    this.dogAge = 16;
                    break;
                case 2:
                    this.dogAge = 24;
                    break;
                case 3:
                    this.dogAge = 29;
                    break;
                case 4:
                    this.dogAge = 34;
                    break;
                case 5:
                    this.dogAge = 39;
                    break;
                case 6:
                    this.dogAge = 44;
                    break;
                case 7:
                    this.dogAge = 49;
                    break;
                case 8:
                    this.dogAge = 54;
                    break;
                case 9:
                    this.dogAge = 59;
                    break;
                case 10:
                    this.dogAge = 64;
                    break;
                case 11:
                    this.dogAge = 69;
                    break;
                case 12:
                    this.dogAge = 74;
                    break;
                case 13:
                    this.dogAge = 79;
                    break;
                case 14:
                    this.dogAge = 84;
                    break;
                // Example: 15 years gives 84 + 5 × 1 = 89.
                default:
                    // Past the table, the age goes on by the same step a year.
                    this.dogAge = 84 + 5 * (this.selectedIndex - 14);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * Looks each id up with findViewById once and serves later calls from the map. A missing view
     * is stored as null, so it is searched again on every later call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View itemId = (View)this._$_findViewCache.get(i);
        if (itemId == null) {
            itemId = this.findViewById(i);
            this._$_findViewCache.put(i, itemId);
        }

        return itemId;
    }

    public final void setLoading(boolean show) {
    }

    /**
     * Returns today's entity, which serves as both the picker's upper bound and its initial
     * selection.
     */
    public final DateEntity getDefaultDate() {
        return this.defaultDate;
    }
}
