/*
 * Home screen with a banner area and five action tiles, all filled from one home-data request.
 * onCreate sets the layout, binds the views, puts a badge on the user tile, sizes the default
 * banner image and then calls loadData. The request's callback passes the result to showBanners
 * and to one show method per tile. Those methods store baofeiUrl and serviceUrl, which the tile
 * click handlers read later to choose between opening a page and showing a toast. onResume and
 * onPause start and stop the carousel and analytics paging, and the red-point badge refreshes on
 * resume and on every RedPointEvent.
 */
package com.zenlenix.client.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zenlenix.lib_core.utils.ListUtils;
import cn.zenlenix.lib_core.utils.UIUtils;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.ConvenientBanner.Transformer;
import com.zenlenix.client.R;
import com.zenlenix.client.adapter.NetworkImageHolderView;
import com.zenlenix.client.bean.BannerBean;
import com.zenlenix.client.bean.HomeItemBean;
import com.zenlenix.client.bean.result.HomeNewResult;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.CloseEvent;
import com.zenlenix.client.event.RedPointEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.AppUpdateUtil;
import com.zenlenix.client.util.RedPointUtil;
import com.zenlenix.client.util.UserUtil;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;
import com.zenlenix.client.view.custom.BadgeView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseNetworkActivity {

    /**
     * Carousel shown only when the server returns more than one banner; otherwise it is hidden in
     * favour of bannerDefaultImg.
     */
    @InjectView(R.id.banner)
    ConvenientBanner bannerLayout;

    //    轮播图
    @InjectView(R.id.item_banner_default_img)
    ImageView bannerDefaultImg;

    //    保费贷
    @InjectView(R.id.item_baofei_img)
    ImageView baofeiImg;

    @InjectView(R.id.item_baofei_title)
    TextView baofeiTitle;

    @InjectView(R.id.item_baofei_desc)
    TextView baofeiDesc;

    /**
     * Empty until showBaofeiItem stores a target URL. While it is empty, onBaofeiClick shows a
     * toast instead of opening anything.
     */
    String baofeiUrl = "";

    @InjectView(R.id.home_action_baofei)
    LinearLayout baofeiLayout;

    /**
     * Opening needs both a URL and a login. With a URL but no login, LoginActivity starts with no
     * extras, so the URL is not passed along.
     */
    @OnClick(R.id.home_action_baofei)
    public void onBaofeiClick() {
        if (!TextUtils.isEmpty(baofeiUrl)) {
            if (UserUtil.isLoggedIn(context)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", baofeiUrl);
                intent.putExtra("type", "baofei");
                context.startActivity(intent);
            } else {
                // 没登录先登录
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        } else {
            showToast("即将上线,敬请期待");
        }
    }

    //    车主询价
    @InjectView(R.id.item_inquiry_img)
    ImageView inquiryImg;

    @InjectView(R.id.item_inquiry_title)
    TextView inquiryTitle;

    @InjectView(R.id.item_inquiry_desc)
    TextView inquiryDesc;

    @InjectView(R.id.home_action_inquiry)
    LinearLayout inquiryLayout;

    /**
     * Always shows the toast. Server data for this tile changes only its title, description and
     * image.
     */
    @OnClick(R.id.home_action_inquiry)
    public void onInquiryClick() {
        showToast("新版即将上线,敬请期待");
    }

    //    车友活动
    @InjectView(R.id.item_activity_img)
    ImageView activityImg;

    @InjectView(R.id.item_activity_title)
    TextView activityTitle;

    @InjectView(R.id.home_action_activity)
    LinearLayout activityLayout;

    /**
     * Ignores server data and always opens the fixed activity list in WebViewActivity, passing the
     * same address as both url and share.
     */
    @OnClick(R.id.home_action_activity)
    public void onActivitiesClick() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "http://www.carmall.example/mall/special-activity/list");
        intent.putExtra("type", "type_activity_detail");
        intent.putExtra("share", "http://www.carmall.example/mall/special-activity/list");
        context.startActivity(intent);
    }

    //    理财和金融服务
    @InjectView(R.id.item_service_img)
    ImageView serviceImg;

    @InjectView(R.id.item_service_title)
    TextView serviceTitle;

    /**
     * Set by showFinanceItem and reset to empty when the server sends no target, which turns the
     * tile back to the toast.
     */
    private String serviceUrl = "";

    @InjectView(R.id.home_action_service)
    LinearLayout serviceLayout;

    /**
     * Unlike onBaofeiClick there is no login check: a non-empty serviceUrl opens directly.
     */
    @OnClick(R.id.home_action_service)
    public void onServiceClick() {
        if (!TextUtils.isEmpty(serviceUrl)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", serviceUrl);
            intent.putExtra("type", "TYPE_MONEY_SERVICE");
            context.startActivity(intent);
        } else {
            showToast("即将上线,敬请期待");
        }
    }

    //    用户中心
    @InjectView(R.id.item_user_img)
    ImageView userImg;

    @InjectView(R.id.item_user_title)
    TextView userTitle;

    @InjectView(R.id.home_action_user)
    LinearLayout userLayout;

    /**
     * The destination is chosen from the login state at the moment of the tap.
     */
    @OnClick(R.id.home_action_user)
    public void onUserCenterClick() {
        if (UserUtil.isLoggedIn(context)) {
            openActivity(PersonalCenterActivity.class);
        } else {
            // 没登录先登录
            openActivity(LoginActivity.class);
        }
    }

    /**
     * Created in initBadge and attached to userImg. It must exist before updateBadge runs, which
     * onCreate ensures by calling initBadge before anything refreshes the badge.
     */
    BadgeView badgeView;

    /**
     * Screen metrics are taken once in initBannerLayout and used to size the default banner image.
     */
    private Point screenSize;
    private int screenWidth;
    private int bannerHeight;

    private void initBannerLayout() {
        screenSize = UIUtils.getScreenSize(this);
        screenWidth = screenSize.x;
        // The height comes from the screen height, not the width. On a 1080x1920 screen this is
        // 1920 * 171 / 320 = 1026 px. Multiplying first keeps the int arithmetic from truncating
        // early.
        bannerHeight = screenSize.y * 171 / 320;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
        // Only the default image gets these params; the carousel keeps its layout size.
        bannerDefaultImg.setLayoutParams(layoutParams);
        bannerDefaultImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Starts in default-image mode so the banner area shows something before the request
        // returns.
        showBannerMode(true);
    }

    private void initBadge() {
        badgeView = new BadgeView(this);
        // This must run after ButterKnife.inject, because userImg is null before that.
        badgeView.setTargetView(userImg);
        updateBadge(false);
    }

    private void initBannerTransformer() {
        bannerLayout.setPageTransformer(Transformer.DefaultTransformer);
    }

    /**
     * Backing list handed to the carousel. It is refilled only when more than one banner arrives,
     * and its size decides whether onResume restarts turning.
     */
    private List<BannerBean> banners = new ArrayList<>();

    private void loadHomeData() {
        showProgress();
        HttpRequest.getInstance().getHomeV2(context, new JDHttpResponseHandler<HomeNewResult>(
                new TypeReference<JDResult<HomeNewResult>>() {
                }) {
            @Override
            public void onRequestCallback(JDResult<HomeNewResult> result) {
                super.onRequestCallback(result);
                hideProgress();
                // On failure the default image is shown. On success with a null result,
                // showHomeData changes nothing, so the screen keeps its earlier content.
                if (result.isSuccess()) {
                    HomeNewResult homeResult = result.getResult();
                    showHomeData(homeResult);
                } else {
                    showBannerMode(true);
                }
            }
        });
    }

    private void refreshRedPoint() {
        // Reads the stored red-point state and shows or hides the badge to match.
        boolean hasPoint = RedPointUtil.hasRedPoint("");
        Log.d("RedPoint", hasPoint + "");
        updateBadge(hasPoint);
    }

    /**
     * Starts at zero, so the first back press is always more than 2000 ms later and only shows the
     * hint.
     */
    private long lastBackPressTime = 0;

    private void showHomeData(HomeNewResult result) {
        if (result != null) {

            showBanners(result.getBanner());

            showHomeItems(result);
        }
    }

    /**
     * Three banners give a carousel with all three, indicator dots and a page turn every 3000 ms.
     * One banner loads into the default image and opens on tap. A null or empty list leaves the
     * default image with no action.
     */
    private void showBanners(ArrayList<BannerBean> bannerBeans) {

        if (!ListUtils.isEmpty(bannerBeans)) {

            showBannerMode(false);

            if (bannerBeans.size() > 1) {

                // Clearing before addAll makes a later load replace the pages rather than append
                // to them.
                banners.clear();
                banners.addAll(bannerBeans);

                bannerLayout.setVisibility(View.VISIBLE);
                bannerLayout.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, banners);
                if (bannerBeans.size() > 1) {
                    bannerLayout.setPageIndicator(new int[]{R.mipmap.dot_list_normal, R.mipmap.dot_list_focused});
                    bannerLayout.startTurning(3000);
                } else {
                    bannerLayout.setPageIndicator(new int[]{R.mipmap.icon_point, R.mipmap.icon_point});
                }
            } else {

                // showBannerMode(true) installs a do-nothing click listener, so it must run before
                // the listener below is set. In the reverse order, taps on the single banner would
                // do nothing.
                showBannerMode(true);
                final BannerBean bean = bannerBeans.get(0);
                if (null != bean) {
                    ImageLoaderUtils.loadBannerImage(bannerDefaultImg, bean.getImgURL());

                    bannerDefaultImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openBanner(context, bean);
                        }
                    });
                }
            }
        } else {
            showBannerMode(true);
        }
    }

    /**
     * Opens what a banner's type says, for the single image and for each carousel page.
     */
    public static void openBanner(Context context, BannerBean bean) {
        int type;
        // A type that is null or not a number makes parseInt throw NumberFormatException, and the
        // method returns without opening anything.
        try {
            type = Integer.parseInt(bean.getType());
        } catch (NumberFormatException e) {
            return;
        }
        // Type 0 or an empty target URL opens nothing, and types other than 1, 2 and 5 also do
        // nothing. For example, type "2" with a URL opens that URL in WebViewActivity.
        if (0 != type && !TextUtils.isEmpty(bean.getToURL())) {
            if (1 == type) {
                // Type 1 leaves the app: ACTION_VIEW lets the system pick a handler for the URL,
                // such as a browser.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getToURL()));
                context.startActivity(i);
            } else if (2 == type) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", bean.getToURL());
                context.startActivity(intent);
            } else if (5 == type) {
                // Type 5 follows the same login rule and the same "baofei" type as onBaofeiClick.
                if (UserUtil.isLoggedIn(context)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", bean.getToURL());
                    intent.putExtra("type", "baofei");
                    context.startActivity(intent);
                } else {
                    // 没登录先登录
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Exactly one of the carousel and the default image is visible. Default mode also replaces any
     * earlier tap handler on the image with one that does nothing, so a banner from an earlier
     * load cannot be reopened.
     */
    private void showBannerMode(boolean defMode) {
        if (defMode) {
            bannerLayout.setVisibility(View.GONE);
            bannerDefaultImg.setVisibility(View.VISIBLE);
            bannerDefaultImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            bannerDefaultImg.setVisibility(View.GONE);
        }
    }

    /**
     * Each tile is handled on its own, and a null section in the result leaves that tile as it
     * was.
     */
    private void showHomeItems(HomeNewResult result) {
        if (result != null) {

            showBaofeiItem(result);

            showInquiryItem(result);

            showActivityItem(result);

            showFinanceItem(result);

            showCenterItem(result);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sync is started and refreshRedPoint then reads the current state at once. onEvent
        // refreshes the badge again for any RedPointEvent that arrives later.
        RedPointUtil.syncRedPoint(context, true);
        refreshRedPoint();

        // 大于1个才开始轮播
        if (!ListUtils.isEmpty(banners) && banners.size() > 1) {
            bannerLayout.startTurning(3000);
        }

        MobclickAgent.onPageStart(pageName);
        AppUpdateUtil.checkAppUpdate(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with startTurning in onResume, so the carousel does not advance while the screen
        // is hidden.
        bannerLayout.stopTurning();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);

        if (event instanceof RedPointEvent) {
            refreshRedPoint();
        }
    }

    private void updateBadge(boolean has) {
        // When there is a red point, the badge is shown through setBadgeCount(0); otherwise it is
        // hidden.
        if (has) {
            badgeView.setBadgeCount(0);
        } else {
            badgeView.hideBadge();
        }
    }

    private void showCenterItem(HomeNewResult homeResult) {
        if (homeResult.getCenter() != null) {
            HomeItemBean bean = homeResult.getCenter();
            // The title is replaced only when the text is non-empty, so the layout's default title
            // stays when the server sends none.
            if (!TextUtils.isEmpty(bean.getText())) {
                userTitle.setText(bean.getText());
            }
            ImageLoaderUtils.loadUserImage(userImg, bean.getUrl());
        }
    }

    private void showFinanceItem(HomeNewResult homeResult) {
        if (homeResult.getFinance() != null) {
            HomeItemBean bean = homeResult.getFinance();
            if (!TextUtils.isEmpty(bean.getText())) {
                serviceTitle.setText(bean.getText());
            }
            // The else branch clears a URL stored by an earlier load, so the tile falls back to
            // the toast.
            if (!TextUtils.isEmpty(bean.getTarget_url())) {
                serviceUrl = bean.getTarget_url();
            } else {
                serviceUrl = "";
            }
            ImageLoaderUtils.loadServiceImage(serviceImg, bean.getUrl());
        }
    }

    private void showActivityItem(HomeNewResult homeResult) {
        if (homeResult.getActivity() != null) {
            HomeItemBean bean = homeResult.getActivity();
            if (!TextUtils.isEmpty(bean.getText())) {
                activityTitle.setText(bean.getText());
            }
            ImageLoaderUtils.loadActivityImage(activityImg, bean.getUrl());
        }
    }

    private void showInquiryItem(HomeNewResult homeResult) {
        if (homeResult.getInquiry() != null) {
            HomeItemBean bean = homeResult.getInquiry();
            if (!TextUtils.isEmpty(bean.getText())) {
                inquiryTitle.setText(bean.getText());
            }
            // The slogan follows the same rule as the title: an empty value keeps whatever text
            // the view already has.
            if (!TextUtils.isEmpty(bean.getSlogan())) {
                inquiryDesc.setText(bean.getSlogan());
            }
            ImageLoaderUtils.loadInquiryImage(inquiryImg, bean.getUrl());
        }
    }

    private void showBaofeiItem(HomeNewResult homeResult) {
        if (homeResult.getBaofei() != null) {
            HomeItemBean bean = homeResult.getBaofei();
            if (!TextUtils.isEmpty(bean.getText())) {
                baofeiTitle.setText(bean.getText());
            }
            if (!TextUtils.isEmpty(bean.getSlogan())) {
                baofeiDesc.setText(bean.getSlogan());
            }
            // Resetting to empty on a missing target makes onBaofeiClick show the toast rather
            // than open a stale address.
            if (!TextUtils.isEmpty(bean.getTarget_url())) {
                baofeiUrl = bean.getTarget_url();
            } else {
                baofeiUrl = "";
            }
            ImageLoaderUtils.loadBaofeiImage(baofeiImg, bean.getUrl());
        }
    }

    @Override
    protected void loadData() {
        loadHomeData();
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before initBadge and initBannerLayout, which use userImg,
        // bannerDefaultImg and bannerLayout.
        ButterKnife.inject(this);

        initBadge();

        initBannerLayout();
        initBannerTransformer();

        // The request starts last, after default banner mode is set, so its callback can switch to
        // the carousel.
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, or one more than 2000 ms after the last, only shows a hint and
        // records the time. A second press within 2000 ms posts CloseEvent(true) and leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(getString(R.string.back_tips));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                EventBus.getDefault().post(new CloseEvent(true));
                finish();
            }
            // Returning true consumes the back key in both branches, so super's default back
            // handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
