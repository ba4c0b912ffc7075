/*
 * Lists students with check marks so the user can pick some, driven by an AdminStudentContract
 * presenter that calls back into the view methods here. onActivityCreated builds the list, adapter
 * and letter bar, then asks the presenter to load; the presenter must already have been set
 * through setPresenter. Search text goes to presenter.filterStudents and hides the letter bar
 * while the text is non-empty. Letter picks go to presenter.locateGroup, which can answer through
 * scrollToPosition. submitSelected passes the adapter's selected ids to the presenter, and
 * showOperateResult closes the screen on success.
 */
package com.belderen.teacher.classes.ui.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.classes.entity.AdminStudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.classes.ui.activity.AddStudentActivity;
import com.belderen.teacher.classes.ui.adapter.AdminStudentListAdapter;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.contract.AdminStudentContract;
import com.belderen.teacher.mvp.event.GroupChangedEvent;
import com.belderen.teacher.mvp.event.StudentListChangedEvent;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.QuickIndexView;

import java.util.List;

public class AddStudentFragment extends BaseFragment implements AdminStudentListAdapter.OnItemCheckListener,
        QuickIndexView.IndexChangedListener, AdminStudentContract.AdminStudentView {

    @BindView(R.id.rl_search)
    LinearLayout mLlSearch;
    @BindView(R.id.rv_student_list)
    RecyclerView mRvStudentList;
    @BindView(R.id.qiv_letter)
    QuickIndexView mQivLetter;

    private AdminStudentListAdapter adapter;
    private AdminStudentContract.AdminStudentPresenter presenter;
    /**
     * Holds the most recent letter chosen on the index bar.
     */
    private String searchWord = "";

    public static AddStudentFragment newInstance(long groupId) {
        AddStudentFragment addStudentFragment = new AddStudentFragment();

        Bundle bundle = new Bundle();
        // The group id travels in the fragment arguments under the "group_id" key.
        bundle.putLong("group_id", groupId);
        addStudentFragment.setArguments(bundle);

        return addStudentFragment;
    }

    @Override
    public void setPresenter(AdminStudentContract.AdminStudentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOperateResult(boolean successful, String errorMsg) {
        dismissProgressDialog();
        if (successful) {
            // On success, change events are posted for student and group listeners before the host
            // activity is finished.
            ClientHolder.getClient().post(new StudentListChangedEvent());
            ClientHolder.getClient().post(new GroupChangedEvent());
            showToastRes(R.string.common_operate_suc);
            getBaseActivity().finish();
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The flag decides visibility: true shows the loading state and false hides it.
        if (pullToRefresh) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showStudentList(List<AdminStudentEntity> studentList, SparseArray<StudentNamePinYin> gourpLetterPostion) {
        adapter.setData(studentList, gourpLetterPostion);
        // After a filter replaces the rows, the list jumps back to the first row.
        mRvStudentList.scrollToPosition(0);
    }

    @Override
    public void onItemChecked(View view, boolean checked, int position) {
        // The host is cast to AddStudentActivity, so this fragment must be hosted there. The
        // confirm count is the number of ids the adapter currently holds as selected.
        if (getBaseActivity() != null) {
            ((AddStudentActivity) getBaseActivity()).updateConfirmCount(adapter.getSelectedIds().size());
        }
    }

    @Override
    public View getStatusTargetView() {
        return mRvStudentList;
    }

    @Override
    public void initView() {

    }

    @Override
    public void scrollToPosition(int toPosition) {
        // Negative positions are ignored. The cast relies on the LinearLayoutManager installed in
        // onActivityCreated, and an offset of 0 puts the target row at the top edge.
        if (toPosition >= 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvStudentList.getLayoutManager();
            //将选中的置顶显示
            linearLayoutManager.scrollToPositionWithOffset(toPosition, 0);
        }
    }

    @Override
    public void showGroupLetters(String[] array) {
        mQivLetter.setIndexArray(array);
    }

    @Override
    public void showMessage(String message) {
        // An icon id of 0 shows the message without a picture.
        showStatusView(0, message, "", null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The search bar starts hidden and is shown only by showInitialStudents when at least one
        // student arrives.
        mLlSearch.setVisibility(View.GONE);

        mRvStudentList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvStudentList.setLayoutManager(linearLayoutManager);
        mRvStudentList.setItemAnimator(new DefaultItemAnimator());

        adapter = new AdminStudentListAdapter(getContext());
        adapter.setOnItemCheckListener(this);
        mRvStudentList.setAdapter(adapter);
        mQivLetter.setOnIndexChangedListener(this);
        // Loading starts only after the adapter and listeners are in place, so presenter callbacks
        // find a ready adapter.
        presenter.loadStudents();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_student, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnTextChanged(R.id.et_search)
    public void onTextChanged(CharSequence s) {
        // The letter bar is shown only for empty search text, since letter jumps are offered only
        // on the unfiltered list. Every change, including clearing the text, is passed to the
        // presenter.
        if (s.length() == 0) {
            if (mQivLetter.getVisibility() == View.GONE) {
                mQivLetter.setVisibility(View.VISIBLE);
            }
        } else {
            if (mQivLetter.getVisibility() == View.VISIBLE) {
                mQivLetter.setVisibility(View.GONE);
            }
        }
        presenter.filterStudents(s.toString());
    }

    @Override
    public void onIndexSelected(String index) {
        searchWord = index;
        presenter.locateGroup(searchWord);
        Logger.logDebug("index word: " + searchWord);
    }

    @Override
    public void onIndexReleased() {

    }

    @Override
    public void showNetworkError() {
        showStatusView(R.drawable.img_error_network, getString(R.string.common_network_fail), "", null);
    }

    @Override
    public void showInitialStudents(List<AdminStudentEntity> studentList,
                                    SparseArray<StudentNamePinYin> gourpLetterPostion) {
        // A null or empty list leaves the search bar hidden, but the adapter still receives the
        // data.
        if (null != studentList && studentList.size() > 0) {
            mLlSearch.setVisibility(View.VISIBLE);
        }
        adapter.setData(studentList, gourpLetterPostion);
    }

    public void submitSelected() {
        // An empty selection does nothing. Otherwise the progress dialog opened here is dismissed
        // in showOperateResult.
        if (adapter.getSelectedIds().size() > 0) {
            showProgressDialog();
            presenter.removeStudents(adapter.getSelectedIds());
        }
    }
}
