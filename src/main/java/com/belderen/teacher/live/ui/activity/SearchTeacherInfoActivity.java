/*
 * Lets the user type a keyword, searches the teachers of the signed-in user's school through a
 * presenter, lists the matches and returns the tapped one to the calling screen. initView sets
 * things up in order: it reads the session, then sets up the search box listeners and the list,
 * then attaches a TeacherListPresenter with this activity as its view. A search started from the
 * keyboard's search key, the search button or an error retry goes through searchTeacher. The
 * presenter answers through showUserInfos, showEmptyUserInfo or showUserInfoError. Tapping a row
 * puts the teacher's sub-account id and name into the result intent and closes the activity.
 */
package com.belderen.teacher.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.contract4.UserInfoContract;
import com.belderen.teacher.live.ui.adapter.SearchTeacherInfoAdapter;
import com.belderen.teacher.login.entity.UserInfoEntity;
import com.belderen.teacher.presenter2.TeacherListPresenter;
import com.belderen.teacher.utils.KeyboardUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * desc   : 搜索老师界面
 */
public class SearchTeacherInfoActivity extends BaseActivity implements UserInfoContract.UserInfoView {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    //用户会话
    private UserSession accountSession;
    /**
     * Created and attached once in initView and set to null in onDestroy. After that,
     * searchTeacher and the retry listener do nothing.
     */
    private UserInfoContract.UserInfoPresenter presenter;

    private SearchTeacherInfoAdapter adapter;

    /**
     * 搜索老师
     */
    private void searchTeacher() {
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty and shows
        // the hint toast instead of querying. For example, "  Li " is sent as "Li".
        String key = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            showToastRes(R.string.live_hint_search_teacher_key);
        } else {
            if (presenter != null) {
                // The request is scoped to the school id from the session read in initView. The
                // loading state is cleared in showUserInfos.
                showLoading();
                long schoolId = accountSession.getSchoolId();
                presenter.searchTeachers(schoolId, key);
            }
        }
    }

    private void setDeleteIconVisible(boolean visible) {
        if (mIvDelete != null) {
            mIvDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    //创建列表的空的尾布局
    private View createFooterView() {
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 16f));
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void showUserInfos(List<UserInfoEntity> entities) {
        hideLoading();
        // Replaces the whole list with the new result rather than appending to it.
        adapter.setNewData(entities);
    }

    @Override
    public void showEmptyUserInfo(String msg) {
        // The presenter's message is ignored: a fixed empty-result text is shown, with no retry
        // action.
        showEmptyView(getString(R.string.live_text_search_teacher_empty), null);
    }

    @Override
    public void showUserInfoError(String msg) {
        // The retry action reruns the search with whatever is in the box when it is tapped, which
        // may differ from the keyword that failed.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    searchTeacher();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_teacher_info);
        // Runs after setContentView because it configures views from this layout.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    public void initView() {
        accountSession = SessionManager.getInstance().getSession();
        initSearchInput();
        initRecyclerView();
        if (presenter == null) {
            presenter = new TeacherListPresenter();
            presenter.attachView(this);
        }
    }

    public void initSearchInput() {
        mEtSearch.setHint(R.string.live_hint_search_teacher_key);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search button is enabled and the clear icon shown for any non-empty text,
                // including spaces only. That is why searchTeacher checks the trimmed value again.
                mTvSearch.setEnabled(s.length() > 0);
                setDeleteIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the box has focus and holds text.
                if (hasFocus) {
                    setDeleteIconVisible(mEtSearch.getText().length() > 0);
                } else {
                    setDeleteIconVisible(false);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTeacher();
                }
                // Returning false lets the default keyboard-action handling run as well.
                return false;
            }
        });
    }

    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        int dividerSize = ScreenUtils.dp2px(this, 16f);
        builder.margin(dividerSize, dividerSize);
        builder.drawable(R.drawable.line_shape_divider);
        mRecyclerView.addItemDecoration(builder.build());
        // The adapter starts with no data, and results arrive through showUserInfos. The footer
        // adds a 16dp blank strip after the last row.
        adapter = new SearchTeacherInfoAdapter(null);
        adapter.addFooterView(createFooterView());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter is named explicitly because the listener's own adapter
                // parameter shadows the field.
                UserInfoEntity userInfoEntity = SearchTeacherInfoActivity.this.adapter.getItem(position);
                long subAccountId = userInfoEntity.getSubAccountId();
                String subAccountName = userInfoEntity.getSubAccountName();
                Intent intent = new Intent();
                // The caller reads the chosen teacher from these two extras together with
                // RESULT_OK.
                intent.putExtra("subAccountId", subAccountId);
                intent.putExtra("subAccountName", subAccountName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Left empty: the presenter is created in initView instead.
     */
    @Override
    public void setPresenter(UserInfoContract.UserInfoPresenter presenter) {

    }

    @OnClick({R.id.tv_search, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The keyboard is hidden only on this path; the keyboard's own search key leaves
                // it open.
                KeyboardUtils.hideKeyboard(mEtSearch);
                searchTeacher();
                break;
            case R.id.iv_delete:
                if (mEtSearch != null) {
                    // Clearing the text triggers the TextWatcher, which disables the search button
                    // and hides this icon.
                    mEtSearch.setText("");
                }
                break;
            default:
                break;
        }
    }

}
