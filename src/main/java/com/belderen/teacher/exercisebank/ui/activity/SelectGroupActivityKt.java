/*
 * onCreate reads the two ids, sets up the list and the hidden OK bar, then calls loadGroups, which
 * flattens the classes of every returned type into one list for the adapter. The shared state is
 * two lists: the adapter receives both, a click toggles an entry in selectedGroups, and the bar is
 * shown only while that list is non-empty. The OK button sends selectedGroups back to the caller.
 * Every load failure offers a retry that runs loadGroups again, and onDestroy stops any pending
 * request.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.exercisebank.entity.GroupInfo;
import com.belderen.teacher.exercisebank.entity.SelectGroupTypeEntityKt;
import com.belderen.teacher.exercisebank.request.DraftIdGradeIdParamKt;
import com.belderen.teacher.exercisebank.ui.adapter.SelectHandOutClassAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Picks the classes a draft is handed out to (the create-homework pages open it for a result). It
 * gets the draft ("draftId") and its stage ("stageId"), loads the classes the draft can go to and
 * returns the picked ones under "selectedGroups", as SelectHandOutClassActivity does.
 */
public class SelectGroupActivityKt extends LoginBaseActivity implements SelectHandOutClassAdapter.OnClassClickListener {

    private RelativeLayout mRlBottomBarContainer;

    private final ArrayList<GroupInfo> groups = new ArrayList<>();
    /**
     * Picks survive a reload, because only groups is cleared when new data arrives.
     */
    private final ArrayList<GroupInfo> selectedGroups = new ArrayList<>();
    private SelectHandOutClassAdapter adapter;
    /**
     * Reassigned on every load so that onDestroy can stop delivery to a finished activity.
     */
    private Subscription subscription;
    private long draftId;
    private int stageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hand_out_class);
        mRlBottomBarContainer = findViewById(R.id.rl_bottom_bar_container);
        RecyclerView mRvHandOutClasses = findViewById(R.id.rv_hand_out_classes);
        TextView mTvBottomBarLeftBtn = findViewById(R.id.tv_bottom_bar_left_btn);
        // A missing extra falls back to 0 and is sent to the server unchanged.
        draftId = getIntent().getLongExtra("draftId", 0);
        stageId = getIntent().getIntExtra("stageId", 0);

        toolbar.setTitle(R.string.class_label);
        setSupportActionBar(toolbar);
        // The bar stays hidden until a class is picked, so OK cannot return an empty selection;
        // onGroupClick is what shows it.
        mRlBottomBarContainer.setVisibility(View.GONE);
        // Only the left button is used, and it is relabelled as OK.
        findViewById(R.id.tv_bottom_bar_right_btn).setVisibility(View.GONE);
        mTvBottomBarLeftBtn.setText(R.string.text_ok);
        mTvBottomBarLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // GroupInfo must be Parcelable to go into this extra. The list holds at least one
                // group, because the button can only be tapped while the bar is visible.
                intent.putParcelableArrayListExtra("selectedGroups", selectedGroups);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mRvHandOutClasses.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectHandOutClassAdapter(this);
        adapter.setOnClassClickListener(this);
        mRvHandOutClasses.setAdapter(adapter);
        loadGroups();
    }

    /**
     * Runs on create and again from the retry tap. The request is made on the io scheduler and
     * answered on the main thread, so the callbacks can touch views directly.
     */
    private void loadGroups() {
        showLoading();
        DraftIdGradeIdParamKt param = new DraftIdGradeIdParamKt();
        param.setDraftId(draftId);
        param.setEduStageId(stageId);
        subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .fetchPushGroupInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<SelectGroupTypeEntityKt>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error is turned into an ApiException, and its message
                        // is shown with a retry action.
                        showLoadError(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<SelectGroupTypeEntityKt>> response) {
                        // A failed status keeps the previous rows and shows the server's message
                        // with a retry action.
                        if (!response.isSuccess()) {
                            showLoadError(response.getMsg());
                            return;
                        }
                        // The list is cleared first so a retry does not duplicate rows. Each
                        // type's list is then appended in order: for types A {1,2}, B null, C {3}
                        // the rows are 1, 2, 3, and null data or a null list adds nothing.
                        groups.clear();
                        if (response.getData() != null) {
                            for (SelectGroupTypeEntityKt type : response.getData()) {
                                if (type.getGroupInfoList() != null) {
                                    groups.addAll(type.getGroupInfoList());
                                }
                            }
                        }
                        if (groups.isEmpty()) {
                            // Passing a null listener gives an empty view with no retry action.
                            showEmptyView(getString(R.string.text_no_group), null);
                        } else {
                            hideLoading();
                            // Both lists go to the adapter, including any picks kept from before a
                            // reload.
                            adapter.setData(groups, selectedGroups);
                        }
                    }
                });
    }

    /**
     * Every failure path ends here, and tapping the empty view calls loadGroups again.
     */
    private void showLoadError(String message) {
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGroups();
            }
        });
    }

    /**
     * Toggles the group at this position; contains and remove match it by GroupInfo's equals, and
     * a null group from the adapter is ignored. Only that row is redrawn, then the bar's
     * visibility follows whether any pick remains.
     */
    @Override
    public void onGroupClick(int position) {
        GroupInfo group = adapter.getGroup(position);
        if (group != null) {
            if (selectedGroups.contains(group)) {
                selectedGroups.remove(group);
            } else {
                selectedGroups.add(group);
            }
            adapter.notifyItemChanged(position);
            mRlBottomBarContainer.setVisibility(selectedGroups.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription is null only if loadGroups never assigned it. Unsubscribing stops onNext
        // from reaching the views of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public View getStatusTargetView() {
        // Asked for while setContentView runs, so the view is looked up here.
        return findViewById(R.id.ll_select_hand_out_class_container);
    }
}
