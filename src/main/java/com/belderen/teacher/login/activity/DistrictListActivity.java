/*
 * Lets the user drill down through three levels of regions (province, city, district) on one list
 * screen, then opens school search for the chosen district. geographyType tracks the current
 * level. Each tap on a province or city row advances it, stores the row's region id as parentId
 * and calls loadDistricts, which fetches the child regions and replaces the adapter's items. A tap
 * at district level starts SearchSchoolActivity and finishes this screen. The latest request is
 * kept in call so onDestroy can cancel it.
 */
package com.belderen.teacher.login.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.login.adapter.DistrictListAdapter;
import com.belderen.teacher.login.entity.DistrictListEntity;
import com.belderen.teacher.login.request.DistrictListParam;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictListActivity extends LoginBaseActivity implements DistrictListAdapter.OnItemClickListener2 {
    public static final String EXTRA_PROVINCE_ID = "provinceId";
    public static final String EXTRA_CITY_ID = "cityId";
    public static final String EXTRA_DISTRICT_ID = "districtId";
    /**
     * Levels of the drill-down, starting at province; onItemClick moves the level forward one step
     * per tap and never back.
     */
    private static final int TYPE_PROVINCE = 1;
    private static final int TYPE_CITY = 2;
    private static final int TYPE_DISTRICT = 3;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private DistrictListAdapter adapter;
    /**
     * Current rows as shown in the adapter; onItemClick indexes into it by the tapped position to
     * get the region id.
     */
    private List<DistrictListEntity> entities;
    private Call<DistrictListEntity> call;
    private int geographyType = TYPE_PROVINCE;
    private String districtType;
    private int parentId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_list);
        init();
    }

    private void init() {
        entities = new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        adapter = new DistrictListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // The first load is for provinces, so the id argument is 0 and is not sent.
        loadDistricts(geographyType, 0);
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    private void loadDistricts(int geographyType, int id) {
        showLoading2("");
        DistrictListParam param = new DistrictListParam();
        // Only the city and district levels send a parent id; the province request leaves parentId
        // unset on the param.
        if (geographyType == TYPE_CITY || geographyType == TYPE_DISTRICT) {
            param.setParentId(id);
        }
        call = ApiClient.createUserApi(UserApi.class).fetchRegionTree(param);
        call.enqueue(new Callback<DistrictListEntity>() {
            @Override
            public void onFailure(Call<DistrictListEntity> call, Throwable t) {
                hideLoading();
                showStatusView(R.drawable.img_error_network, getString(R.string.error_network), "", null);
            }

            @Override
            public void onResponse(Call<DistrictListEntity> call, Response<DistrictListEntity> response) {
                hideLoading();
                // Status 0 with a non-empty list replaces both the list and the adapter items.
                // Status 0 with null or empty data shows the empty-result view. Any other status
                // shows the server message, or the server error string when there is no body.
                if (response.body() != null && response.body().getStatus() == 0) {
                    if (response.body().getData() != null && response.body().getData().size() != 0) {
                        entities = response.body().getData();
                        adapter.setItems(entities);
                    } else {
                        showStatusView(0, getString(R.string.empty_search_result), "", null);
                    }
                } else {
                    String msg = (response.body() == null ? getString(R.string.error_server) : response.body().getMsg());
                    showStatusView(-1, msg, "", null);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, tapping a province row whose region id is 11 sets the level to city and
        // requests regions with parentId 11; tapping a city row then loads its districts, and a
        // third tap leaves the screen.
        switch (geographyType) {
            case TYPE_PROVINCE:
                geographyType = TYPE_CITY;
                parentId = entities.get(position).getRegionId();
                //定义区域类型
                districtType = EXTRA_PROVINCE_ID;
                loadDistricts(geographyType, parentId);
                break;
            case TYPE_CITY:
                geographyType = TYPE_DISTRICT;
                parentId = entities.get(position).getRegionId();
                //定义区域类型
                districtType = EXTRA_CITY_ID;
                loadDistricts(geographyType, parentId);
                break;
            case TYPE_DISTRICT:
                //定义区域类型
                districtType = EXTRA_DISTRICT_ID;
                DistrictListEntity entity = entities.get(position);
                Bundle bundle = new Bundle();
                // SearchSchoolActivity receives type 2, the string "districtId" as districtType,
                // and the chosen region id under "districtId".
                bundle.putInt("type", 2);
                bundle.putString("districtType", districtType);
                bundle.putInt("districtId", entity.getRegionId());
                startActivityWithBundle(SearchSchoolActivity.class, bundle);
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest request is held, since each load overwrites call; that one is cancelled
        // here.
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
