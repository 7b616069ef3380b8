/*
 * Hosts the main four-tab screen. initViews applies a fade transition and the banner, then checks
 * the stored birthday. If the birthday is empty, SetDateActivity is opened and nothing else is
 * built. Otherwise setupTabs adds the tabs and setupPager binds four fragments to the pager and
 * schedules a delayed refresh that posts EventBus refresh events built by DataRepository and
 * starts MyLifeService. All view lookups go through findCachedView, which remembers findViewById
 * results by id.
 */
package com.calnozo.dog.isix;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calnozo.dog.isix.activity.SetDateActivity;
import com.calnozo.dog.isix.adapter.TabPagerAdapter;
import com.calnozo.dog.isix.base.AdManager;
import com.calnozo.dog.isix.base.AppConfig;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.context.BaseFragment;
import com.calnozo.dog.isix.entity.MyLifeModel;
import com.calnozo.dog.isix.entity.MessageEvent;
import com.calnozo.dog.isix.fragment.HomeFrament;
import com.calnozo.dog.isix.fragment.MainItem1Fragment;
import com.calnozo.dog.isix.fragment.SettingFragment;
import com.calnozo.dog.isix.fragment.Tab3Frament;
import com.calnozo.dog.isix.service.MyLifeService;
import com.calnozo.dog.isix.utils.DataRepository;
import com.calnozo.dog.isix.utils.SpUtils;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends BaseActivity {

    /**
     * Static entry to the private loadData; the delayed runnable in setupPager calls it after
     * posting its own event.
     */
    public static final void refreshData(MainActivity activity) {
        activity.loadData();
    }

    /**
     * 初始化ViewPager，配置侧滑手势、预加载。
     */
    private final void setupPager() {

        // The page order has to follow the tab order built in setupTabs. The segment is linked to
        // this pager below, and tab i and page i line up by index.
        final ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new HomeFrament());
        list.add(new MainItem1Fragment());
        list.add(new Tab3Frament());
        list.add(new SettingFragment());

        QMUIViewPager pager = (QMUIViewPager) findCachedView(ViewIds.pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), list));
        ((QMUIViewPager) findCachedView(ViewIds.pager)).setSwipeable(false);
        ViewPager viewPager = (QMUIViewPager) findCachedView(ViewIds.pager);
        // A limit of list.size() (4) with four pages keeps every page's fragment alive once it has
        // been created, so switching tabs does not tear any of them down.
        viewPager.setOffscreenPageLimit(list.size());

        QMUITabSegment segment = (QMUITabSegment) findCachedView(ViewIds.tabSegment);
        // Passing false keeps the tabs already added in setupTabs instead of building tabs from
        // adapter page titles, which is why initViews calls setupTabs before setupPager.
        segment.setupWithViewPager((QMUIViewPager) findCachedView(ViewIds.pager), false);
        setTopBarTitle("");

        ((QMUIViewPager) findCachedView(ViewIds.pager)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                EventBus eventBus = EventBus.getDefault();
                MyLifeModel model = DataRepository.loadData(MainActivity.this);
                eventBus.post(MessageEvent.refreshEvent(model));
                MainActivity.refreshData(MainActivity.this);
                AnkoInternals.internalStartService(MainActivity.this, MyLifeService.class, new Pair[0]);
            }
        }, 1000L);
    }

    /**
     * 初始化icon、title 创建tab，并添加到tabbar
     */
    private final void setupTabs() {
        QMUITabSegment segment = (QMUITabSegment) findCachedView(ViewIds.tabSegment);
        // One builder is reused for all four tabs. The typeface, text size and icon settings made
        // here carry over to each tab, and each tab only changes its two drawables and its text
        // before build.
        QMUITabBuilder builder = segment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F);
        // 11sp converted to pixels is used for both the normal and the selected size, and the icon
        // scale of 1.0 keeps the icon the same size too, so a selected tab does not grow.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 11), QMUIDisplayHelper.sp2px(this, 11));
        // With colour tinting off, the separate normal and selected drawables are shown exactly as
        // supplied.
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("\u9996\u9875");
        QMUITab tab1 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("\u6210\u957f\u6863\u6848");
        QMUITab tab2 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("\u72d7\u72d7\u52a9\u624b");
        QMUITab tab3 = builder.build(this);
        // The fourth tab takes the tab5 drawables.
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("\u6211\u7684");
        QMUITab tab4 = builder.build(this);
        ((QMUITabSegment) findCachedView(ViewIds.tabSegment)).addTab(tab1);
        ((QMUITabSegment) findCachedView(ViewIds.tabSegment)).addTab(tab2);
        ((QMUITabSegment) findCachedView(ViewIds.tabSegment)).addTab(tab3);
        ((QMUITabSegment) findCachedView(ViewIds.tabSegment)).addTab(tab4);
        ((QMUITabSegment) findCachedView(ViewIds.tabSegment)).notifyDataChanged();
    }

    /**
     * Posts the life figures computed from the stored profile.
     */
    private void loadData() {
        EventBus.getDefault().post(MessageEvent.refreshEvent(DataRepository.loadData(this)));
    }

    private final void setupBanner() {
        // No banner is set up when ads are closed. With ad type 2, the AdManager singleton is
        // first attached to this activity and marked as not showing.
        if (!AppConfig.adClosed) {
            if (AppConfig.adType == 2) {
                AdManager adManager = AdManager.getInstance();
                adManager.attach(this);
                adManager.setShowing(false);
            }
            // bannerView goes through the cache while bannerView2 is looked up directly, and both
            // containers are passed to showBanner.
            this.showBanner((FrameLayout) findCachedView(ViewIds.bannerView), (ViewGroup) this.findViewById(R.id.bannerView2));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.setupBanner();
        // The birthday saved under the MyLife preferences decides the start path; the empty
        // default means no profile has been set yet.
        SpUtils spUtils = new SpUtils(this, "MyLife");
        String birthday = spUtils.getValue("birthday", "");

        if (TextUtils.isEmpty(birthday)) {
            // First run: SetDateActivity is opened with flag 0 and no tabs or pager are built in
            // this pass.
            Intent intent = new Intent(this.hostActivity, SetDateActivity.class);
            intent.putExtra("flag", 0);
            this.startActivity(intent);
        } else {
            setupTabs();
            setupPager();
        }
    }

    /**
     * Maps a view id (boxed to Integer) to its View; the map is created lazily on the first
     * lookup.
     */
    private HashMap viewCache;

    /**
     * Calls findViewById once per id and serves later calls from viewCache. A null result is
     * stored too, but it reads back as a miss, so an absent id is searched again on every call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
