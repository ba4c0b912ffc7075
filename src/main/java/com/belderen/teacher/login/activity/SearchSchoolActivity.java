/*
 * Lists schools for the user to pick, either by a typed name or by a region passed in the intent.
 * In district mode the search controls are hidden and the first page loads at once. In search
 * mode, each edit of the search field or a tap on the search icon reloads page one, using the
 * trimmed text as the school name. Each load either replaces schoolList and the adapter's list
 * with the server's result, or shows a status view whose tap reloads page one. Picking a row posts
 * the school to ClientHolder's client and returns its id and name as the activity result.
 */
package com.belderen.teacher.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.login.adapter.SearchSchoolAdapter;
import com.belderen.teacher.login.entity.SchoolInfoEntity;
import com.belderen.teacher.login.entity.SchoolListEntity;
import com.belderen.teacher.login.model.SchoolInfo;
import com.belderen.teacher.login.request.SchoolListParam;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSchoolActivity extends LoginBaseActivity
        implements
        SearchSchoolAdapter.OnItemClickListener2 {

    /**
     * Intent keys read in init; when absent, EXTRA_TYPE defaults to TYPE_SEARCH and
     * EXTRA_DISTRICT_ID to 0.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_DISTRICT_TYPE = "districtType";
    public static final String EXTRA_DISTRICT_ID = "districtId";

    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_DISTRICT = 2;
    /**
     * Result keys set in onItemClick.
     */
    public static final String EXTRA_SCHOOL_ID = "school_id";
    public static final String EXTRA_SCHOOL_NAME = "school_name";

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_search)
    LinearLayout mRlSearch;

    @BindView(R.id.tv_search)
    TextView mTvSearch;

    private int type;
    private String districtType;
    private int districtId;
    /**
     * Replaced wholesale by each successful response. onItemClick indexes into it, so it has to
     * match the list given to the adapter.
     */
    private List<SchoolInfoEntity> schoolList;
    private SearchSchoolAdapter schoolAdapter;
    /**
     * The most recent school request; each load overwrites it, and onDestroy cancels it.
     */
    private Call<SchoolListEntity> schoolListCall;

    private void init() {
        // init must run after setContentView, because it configures the bound RecyclerView and
        // search views.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SEARCH);
        districtType = getIntent().getStringExtra(EXTRA_DISTRICT_TYPE);
        districtId = getIntent().getIntExtra(EXTRA_DISTRICT_ID, 0);

        schoolList = new ArrayList<>();
        // improve performance if you know that changes in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.line_shape_divider).marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal).build();
        mRecyclerView.addItemDecoration(divider);
        schoolAdapter = new SearchSchoolAdapter(this);
        schoolAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(schoolAdapter);

        // District mode has no keyword to wait for, so it loads at once; search mode waits for
        // input.
        if (type == TYPE_DISTRICT) {
            mTvSearch.setVisibility(View.GONE);
            mRlSearch.setVisibility(View.GONE);
            loadSchools(1);
        }
    }

    /**
     * Every caller passes page 1, and the page size is 100, so at most the first 100 matches are
     * shown. In district mode, districtType picks which filter districtId fills: "cityId" with id
     * 42 sets only the city filter. An unrecognised or null type sends no region filter at all.
     */
    private void loadSchools(final int pageIndex) {
        showLoading2("");
        SchoolListParam param = new SchoolListParam();
        param.setPageNum(pageIndex);
        param.setPageSize(100);
        if (type == TYPE_DISTRICT) {
            if ("provinceId".equals(districtType)) {
                param.setProvinceId(districtId);
            } else if ("cityId".equals(districtType)) {
                param.setCityId(districtId);
            } else if ("districtId".equals(districtType)) {
                param.setDistrictId(districtId);
            }
        } else {
            param.setSchoolName(mEtSearch.getText().toString().trim());
        }
        schoolListCall = ApiClient.createUserApi(UserApi.class).fetchSchoolPage(param);
        schoolListCall.enqueue(new Callback<SchoolListEntity>() {
            @Override
            public void onFailure(Call<SchoolListEntity> call, Throwable t) {
                // 请求失败原因相关：1、网络 2、其他原因导致
                showStatusView(R.drawable.img_error_network, getString(R.string.error_network), "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadFirstPage();
                    }
                });
            }

            @Override
            public void onResponse(Call<SchoolListEntity> call, Response<SchoolListEntity> response) {
                hideLoading();
                if (response.body() != null && response.body().getStatus() == 0) {
                    // No data or a total of 0 counts as empty and shows the empty-search status;
                    // otherwise the result list replaces schoolList.
                    if (response.body().getData() != null && response.body().getData().getTotal() != 0) {
                        schoolList = response.body().getData().getResult();
                        schoolAdapter.setSchoolList(schoolList);
                        schoolAdapter.notifyDataSetChanged();
                    } else {
                        //没数据
                        showStatusView(R.drawable.img_empty_search, getString(R.string.empty_search_result), "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadFirstPage();
                            }
                        });
                    }
                } else {
                    // 取得服务器状态信息
                    String error = response.body() == null ? getString(R.string.error_server) : response.body().getMsg();
                    showStatusView(R.drawable.img_empty_search, error, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadFirstPage();
                        }
                    });
                }
            }
        });
    }

    /**
     * Retry target for the status views that loadSchools shows.
     */
    private void reloadFirstPage() {
        loadSchools(1);
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    @OnClick({R.id.tv_search, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                //选择地区
                startActivityClearTop(DistrictListActivity.class);
                break;
            // Being offline and having an empty keyword both show the keyword hint instead of
            // searching.
            case R.id.iv_search:
                String keyword = mEtSearch.getText().toString().trim();
                if (!checkNetworkConnected(true) || TextUtils.isEmpty(keyword)) {
                    showToastRes(R.string.search_school_key_hint);
                } else {
                    // 重新载入第一页页面
                    loadSchools(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_school);
        init();
    }

    @Override
    protected void onDestroy() {
        if (schoolListCall != null) {
            schoolListCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes schoolList, which is the same list last handed to the adapter.
        SchoolInfoEntity schoolInfo = schoolList.get(position);
        // The chosen school is both posted to the shared client and returned through the result
        // intent.
        ClientHolder.getClient().post(new SchoolInfo(schoolInfo.getSchoolId(), schoolInfo.getSchoolName()));
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SCHOOL_ID, schoolInfo.getSchoolId());
        intent.putExtra(EXTRA_SCHOOL_NAME, schoolInfo.getSchoolName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnTextChanged(R.id.et_search)
    public void onTextChanged(CharSequence text) {
        // Clearing the field empties schoolList and shows the empty prompt without a request. Any
        // other text reloads page one, so every keystroke sends a request.
        if (text.length() == 0) {
            if (!schoolList.isEmpty()) {
                schoolList.clear();
            }
            showStatusView(-1, "", getString(R.string.empty_search_result), null);
        } else {
            loadSchools(1);
        }
    }
}
