/*
 * Shows the vehicle lines of one brand: the brand passed in the intent fills a header with its
 * name, icon and description, and a request by the brand id fills the list below with each line's
 * image, sub-brand and guide price range. onCreate computes the banner size, reads the brand, then
 * builds the header, list and pull-to-refresh in that order before binding the brand and starting
 * the request. Each successful response replaces the shared items list and may set the banner
 * image from the brand's first banner. Tapping a line opens VehicleYestTypeActivity with that
 * line, and page start and end are reported to analytics.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.TypeReference;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.zenlenix.client.R;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.bean.BannerBean;
import com.zenlenix.client.bean.VehicleBrandBean;
import com.zenlenix.client.bean.VehicleLineBean;
import com.zenlenix.client.bean.result.BrandDetailItemResult;
import com.zenlenix.client.bean.result.BrandDetailResult;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.Utils;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import cn.zenlenix.lib_core.utils.LogUtil;
import cn.zenlenix.lib_core.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车系列表页
 */
public class BrandDetailActivity extends BaseNetworkActivity {
    @InjectView(R.id.brandListLV)
    ObservableListView brandListLV;

    /**
     * Header inflated in initHeader and added to the list at position 0; its child views are
     * cached in the fields below.
     */
    View     header;
    ImageView bannerImage;
    TextView nameText;
    TextView descText;
    ImageView iconImage;

    @InjectView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    JDBaseAdapter<BrandDetailItemResult> adapter;
    /**
     * Backing list for the adapter; bindResult clears and refills it on each successful response.
     */
    private List<BrandDetailItemResult> items;
    private VehicleBrandBean brand;
    /**
     * First banner of the latest result that had one; it is not cleared when a later result has
     * none.
     */
    BannerBean banner;

    /**
     * Banner size in pixels, set in onCreate before initHeader reads them.
     */
    private int headerWidth = 0;
    private int headerHeight = 0;

    private void initAdapter() {
        items = new ArrayList<>();
        adapter=new JDBaseAdapter<BrandDetailItemResult>(this, items, R.layout.brand_detail_list_item) {
            @Override
            public void bindView(int position, View view) {
                ImageView imageView = (ImageView) view.findViewById(R.id.image_car);
                TextView mName = (TextView) view.findViewById(R.id.tvName);
                TextView brandNameView = (TextView) view.findViewById(R.id.tvSubBrandName);
                TextView suggestPrice = (TextView) view.findViewById(R.id.suggestPrice);
                // Positions passed to bindView exclude the list header, so they index items
                // directly.
                VehicleLineBean lineBean = adapter.getItems().get(position).getVehicle_line();
                VehicleBrandBean brandBean = adapter.getItems().get(position).getSub_brand();
                if(lineBean!=null){
                    // With no icon URL, any pending load into this recycled image view is
                    // cancelled so it cannot replace the default image later.
                    if(!TextUtils.isEmpty(lineBean.getIcon())){
                        Picasso.with(context).load(lineBean.getIcon()).placeholder(R.drawable.icon_default).into(imageView);
                    }else{
                        Picasso.with(context).cancelRequest(imageView);
                        imageView.setImageResource(R.drawable.icon_default);
                    }
                    mName.setText(""+lineBean.getName());
                    if(brandBean!=null){
                        brandNameView.setText(""+brandBean.getName());
                    }else{
                        brandNameView.setText("");
                    }
                    // Shows the guide price as min--max, each formatted in units of ten thousand
                    // yuan.
                    suggestPrice.setText("指导价："+ MoneyUtil.formatWanYuan(lineBean.getMin_price())+"--"+MoneyUtil.formatWanYuan(lineBean.getMax_price()));
                }
            }
        };
    }

    private void initListView() {
        // The adapter must exist before setAdapter below.
        initAdapter();
        brandListLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    if(banner!=null&& Integer.parseInt(banner.getType())!=0&&!TextUtils.isEmpty(banner.getToURL())){
                    }
                }else{
                    //跳转
                    Intent carIntent=new Intent(BrandDetailActivity.this,VehicleYestTypeActivity.class);
                    // Position 0 is the header, so list position n maps to items index n-1; for
                    // example, position 3 opens items.get(2).
                    carIntent.putExtra("vehicleLineBean",adapter.getItems().get(position-1).getVehicle_line());
                    startActivity(carIntent);
                }
            }
        });
        brandListLV.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                LogUtil.debug("Scroll", "Y: " + scrollY + " FirstScroll: " + firstScroll + " Dragging: " + dragging);
                int baseColor = getResources().getColor(R.color.theme_color);
                // Alpha grows with scroll distance and is capped at 1 once scrollY reaches 158 dp
                // in pixels.
                float alpha =Math.min(1, scrollY/ScreenUtils.dip2px(context,158.0F));
                System.out.println(ScrollUtils.getColorWithAlpha(alpha, baseColor)+"  "+ScrollUtils.getColorWithAlpha(alpha,getResources().getColor(R.color.transparent)));
            }
            @Override public void onDownMotionEvent() {
            }
            @Override public void onUpOrCancelMotionEvent(ScrollState scrollState) {
            }
        });
        // Adding the header before setting the adapter places it at position 0, ahead of the
        // items.
        brandListLV.addHeaderView(header);
        brandListLV.setAdapter(adapter);
    }
    private void initHeader() {
        header = LayoutInflater.from(this).inflate(R.layout.brand_detail_header, null);
        bannerImage= (ImageView) header.findViewById(R.id.backgroungImage);
        ViewGroup.LayoutParams params=bannerImage.getLayoutParams();
        // Sizes the banner to the screen-width ratio computed in onCreate before any image is
        // loaded into it.
        params.width=headerWidth;
        params.height=headerHeight;
        bannerImage.setLayoutParams(params);
        nameText= (TextView) header.findViewById(R.id.tvBrandName);
        descText= (TextView) header.findViewById(R.id.tvBrandDesc);
        iconImage= (ImageView) header.findViewById(R.id.image_avater);
        // A bundled default banner shows until bindResult loads the server banner.
        Picasso.with(this).load(R.drawable.icon_banner_default).into(bannerImage);
    }
    private void readIntentBrand() {
        try {
            // If the extra is missing or of another type, brand stays null; bindBrand and
            // loadBrandDetail both read it.
            brand = (VehicleBrandBean) getIntent().getSerializableExtra("carBrandModel");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindBrand(VehicleBrandBean brand) {
        nameText.setText(""+brand.getName());
        ImageLoaderUtils.displayBrandIcon(iconImage,brand.getIcon());
        descText.setText(""+brand.getDesc());
        setTitleText(""+brand.getName());
    }

    private void bindResult(BrandDetailResult result) {
        // A successful response with no payload shows the empty view and leaves the current items.
        if(result==null){
            showEmptyView();
        }else{
            // Only the first banner is used, and only when the brand, its banner list and that
            // first entry are all present.
            if(result.getBrand()!=null&&result.getBrand().getBanners()!=null&&result.getBrand().getBanners().size()>0&&result.getBrand().getBanners().get(0)!=null){
                banner=result.getBrand().getBanners().get(0);
                ImageLoaderUtils.displayBanner(bannerImage,banner.getImgURL());
            }
            ArrayList<BrandDetailItemResult> resultList = result.getList();
            items.clear();
            // A null list leaves the adapter empty, so only the header shows.
            if(resultList!=null){
                items.addAll(resultList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**请求数据*/
    final void loadBrandDetail(){
        showProgress();
        // The brand id is sent as a string.
        HttpRequest.getInstance().getLinesByBrand(context, ""+brand.getId(), new JDHttpResponseHandler<BrandDetailResult>(new TypeReference<JDResult<BrandDetailResult>>(){}) {
            @Override
            public void onRequestCallback(JDResult<BrandDetailResult> result) {
                super.onRequestCallback(result);
                hideProgress();
                // Ends the swipe spinner when this load came from a pull.
                if(refreshLayout!=null&&refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
                if(result.isSuccess()){
                    bindResult(result.getResult());
                }else {
                    showToast(result.getMessage());
                    showErrorView();
                }
            }
        });
    }

    private void initRefresh() {
        //下拉刷新
        refreshLayout.setColorSchemeResources(R.color.srl_color_1, R.color.srl_color_2, R.color.srl_color_3, R.color.srl_color_4);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBrandDetail();
            }
        });
        // Trigger distance and indicator offsets are in pixels.
        refreshLayout.setDistanceToTriggerSync(200);
        refreshLayout.setProgressViewOffset(false, 0, 100);
        brandListLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int topRowVerticalPosition = (brandListLV == null || brandListLV.getChildCount() == 0) ? 0 : brandListLV.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only while the list is at its very top: the first
                // visible row is position 0 and its top edge is not above the list. An empty list
                // counts as at the top.
                refreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    protected void loadData() {
        //数据
        loadBrandDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail);
        ButterKnife.inject(this);
        headerWidth=Utils.getScreenWidth(context);
        // The banner keeps a 1280:474 aspect ratio. Example: width 1080 gives 1080*474/1280 = 399
        // after integer division; multiplying first keeps the precision.
        headerHeight=headerWidth*474/1280;
        // brand must be read before bindBrand and the request use it, the header must be built
        // before initListView adds it, and the banner size must be set before initHeader applies
        // it.
        readIntentBrand();
        initHeader();
        initListView();
        initRefresh();
        bindBrand(brand);
        loadBrandDetail();
    }

    /**
     * onPageEnd here pairs with onPageStart in onResume, so each visible span of the page is
     * reported under pageName.
     */
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }
}
