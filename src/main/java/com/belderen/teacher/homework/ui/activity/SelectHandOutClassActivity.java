/*
 * Lets the teacher pick one or more classes of a single class type when handing out homework.
 * onCreate reads the type from the intent, titles the toolbar, sets up the list and starts a
 * database load. The loaded classes, minus those with no students, go to the adapter together with
 * any groups HandOutOrderedDataSource already holds. Taps toggle entries in selectedGroups and
 * show the bottom bar while at least one is chosen. The OK button writes the selection back to the
 * data source and finishes with RESULT_OK.
 */
package com.belderen.teacher.homework.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.component.dao.ClassInfoDao;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity.GroupInfo;
import com.belderen.teacher.homework.ui.adapter.SelectHandOutClassAdapter;
import com.belderen.teacher.utils.log.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 作业布置时选择班级
 *
 */
public class SelectHandOutClassActivity extends BaseActivity2 implements SelectHandOutClassAdapter.OnClassClickListener {
    /**
     * Intent extra key for the class type; its value sets the toolbar title and is the groupType
     * filter of the database query.
     */
    public static final String ARG_CLASS_TYPE = "arg_class_type";
    @BindView(R.id.rv_hand_out_classes)
    RecyclerView mRvHandOutClasses;
    @BindView(R.id.ll_select_hand_out_class_container)
    LinearLayout mLlSelectHandOutClassContainer;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;

    /**
     * Class type from the intent, 0 when absent; 1, 2 and 3 each pick their own title, and any
     * other value picks the generic class label.
     */
    private int classType;
    private SelectHandOutClassAdapter adapter;
    /**
     * Groups currently chosen: first filled by the load with groups already in
     * HandOutOrderedDataSource, then toggled by taps, and handed to the adapter so it can mark
     * rows.
     */
    private ArrayList<GroupInfo> selectedGroups = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hand_out_class);
        // Must be read before setupToolbar, because getTitleRes switches on classType.
        classType = getIntent().getIntExtra(ARG_CLASS_TYPE, 0);

        setupToolbar();
        setupBottomBar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        mRvHandOutClasses.setLayoutManager(layoutManager);
        mRvHandOutClasses.setItemAnimator(new DefaultItemAnimator());

        adapter = new SelectHandOutClassAdapter(this);
        adapter.setOnClassClickListener(this);
        mRvHandOutClasses.setAdapter(adapter);

        // The loading state stays up until onNext of the load subscriber hides it.
        showLoading();
        loadClassesFromDb();

    }

    @Override
    public View getContentView() {
        return mLlSelectHandOutClassContainer;
    }

    /**
     * Toggles the tapped group in selectedGroups; membership is tested with List.contains, so it
     * follows GroupInfo's equals. Only the changed row is redrawn, and the bottom bar shows only
     * while at least one group is chosen, e.g. going from one group to zero hides it again.
     */
    @Override
    public void onItemClick(int position) {
        GroupInfo info = adapter.getGroupInfo(position);
        if (info != null) {
            if (selectedGroups.contains(info)) {
                selectedGroups.remove(info);
            } else {
                selectedGroups.add(info);
            }
            adapter.notifyItemChanged(position);
            mRlBottomBarContainer.setVisibility(selectedGroups.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * OK handler: replaces the data source's groups with the current selection and returns
     * RESULT_OK to the caller before closing.
     */
    @OnClick({R.id.tv_bottom_bar_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_bar_left_btn:
                if (selectedGroups != null) {
                    HandOutOrderedDataSource.getInstance().setGroupInfos(selectedGroups);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    private void setupToolbar() {
        toolbar.setTitle(getTitleRes());
        initToolbar(toolbar);
    }

    private void setupBottomBar() {
        // The bar starts hidden and only onItemClick shows it again; only the left button is used,
        // labelled OK.
        mRlBottomBarContainer.setVisibility(View.GONE);
        mTvBottomBarRightBtn.setVisibility(View.GONE);
        mTvBottomBarLeftBtn.setText(R.string.text_ok);
    }

    /**
     * Maps classType to a title string, e.g. 2 gives R.string.class_type_teaching, and 0 or 5 give
     * R.string.class_label.
     */
    private int getTitleRes() {
        int resId;
        switch (classType) {
            case 1:
                resId = R.string.class_type_admin;
                break;
            case 2:
                resId = R.string.class_type_teaching;
                break;
            case 3:
                resId = R.string.class_type_virtual;
                break;
            default:
                resId = R.string.class_label;
        }

        return resId;
    }

    /**
     * Builds the load chain and keeps it in the base class's subscription field.
     */
    private void loadClassesFromDb() {
        subscription = Observable.a(new Observable.OnSubscribe<List<ClassInfoDao>>() {

            @Override
            public void call(Subscriber<? super List<ClassInfoDao>> subscriber) {
                Logger.d("select class activity, select from db doing, thread id, " + Thread.currentThread().getId());
                // Queries by groupType as text, e.g. classType 3 matches rows where groupType =
                // "3"; a type with no rows gives an empty list.
                List<ClassInfoDao> result = DataSupport
                        .where("groupType = ?", String.valueOf(classType))
                        .find(ClassInfoDao.class);
                subscriber.onStart();
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).t(new Func1<List<ClassInfoDao>, List<GroupInfo>>() {

            @Override
            public List<GroupInfo> call(List<ClassInfoDao> classInfoDaos) {
                // Copies each class that has students into a GroupInfo; classes with a student
                // count of 0 are left out, and a null or empty query result gives an empty list.
                List<GroupInfo> groupInfos = new ArrayList<GroupInfo>();
                if (classInfoDaos != null && classInfoDaos.size() > 0) {
                    for (ClassInfoDao classInfoDao : classInfoDaos) {
                        if (0 != classInfoDao.getStudentCount()) {
                            GroupInfo info = new GroupInfo();
                            info.setGroupId(classInfoDao.getGroupId());
                            info.setGroupName(classInfoDao.getGroupName());
                            info.setMajorId(classInfoDao.getMajorId());
                            groupInfos.add(info);

                            // Groups the data source already holds are added to selectedGroups
                            // here, so reopening the screen shows earlier choices as selected.
                            if (HandOutOrderedDataSource.getInstance().containsGroupInfo(info)) {
                                selectedGroups.add(info);
                            }
                        }
                    }
                }

                return groupInfos;
            }
        })
        .d(Schedulers.e())
        .a(AndroidSchedulers.mainThread())
        .b(new Subscriber<List<GroupInfo>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the error layout is shown with empty message and button text.
                showErrorLayout(0, "", "", null);
            }

            @Override
            public void onNext(List<GroupInfo> groupInfos) {
                hideLoading();
                Logger.d("select class activity, select from db finish, update UI, thread id, " + Thread.currentThread().getId());
                Logger.d("select class activity, select from db finish, update UI, list count, " + groupInfos.size());
                // The adapter gets both the full list and the selection so it can draw check
                // states.
                adapter.setGroups(groupInfos, selectedGroups);
                adapter.notifyDataSetChanged();
            }
        });
    }

}
