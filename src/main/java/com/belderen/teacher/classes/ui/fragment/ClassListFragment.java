/*
 * Shows the locally stored classes of one group type in a swipe-to-refresh list and opens a class
 * management screen when a row is tapped. The group type is stored in the arguments by newInstance
 * and read back in initView, which also wires the RecyclerView, adapter and refresh listener. The
 * list is loaded from the LitePal ClassInfoDao table in onActivityCreated and reloaded each time a
 * FetchClassListEvent arrives on the event bus; when the result is empty, an empty-data
 * placeholder is shown instead. A swipe only forwards the request to the refresh host, and the
 * spinner stops when the next FetchClassListEvent arrives.
 */
package com.belderen.teacher.classes.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.classes.ui.activity.ClassManagerActivity;
import com.belderen.teacher.classes.ui.adapter.ClassListAdapter;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.component.dao.ClassInfoDao;
import com.belderen.teacher.core.event.FetchClassListEvent;
import com.belderen.teacher.utils.log.AppLog;

import com.squareup.otto.Subscribe;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ClassListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ClassListAdapter.OnItemClickListener2 {

	@BindView(R.id.ll_class_list_container)
	LinearLayout mLlClassListContainer;
	@BindView(R.id.rv_class_list)
	RecyclerView mRvClassList;
	@BindView(R.id.srl_class_list)
	SwipeRefreshLayout mSrlClassList;

	/**
	 * Bundle key for the group type; newInstance writes it and initView reads it.
	 */
	public static final String argTypeKey = "arg_type";
	/**
	 * Group type used as the groupType condition in both list queries.
	 */
	private int argType;
	private boolean loaded;
	private ClassListAdapter adapter;
	/**
	 * Result of the latest query, replaced on each load and passed to the adapter.
	 */
	private List<ClassInfoDao> classList;

	/**
	 * Putting the type in the arguments bundle keeps it available when Android recreates the
	 * fragment, which a constructor parameter would not.
	 */
	public static ClassListFragment newInstance(int type) {
		ClassListFragment frag = new ClassListFragment();
		Bundle args = new Bundle();
		args.putInt(argTypeKey, type);
		frag.setArguments(args);
		return frag;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_class_list, container, false);
	}

	@Override
	public void initView() {
		// Falls back to type 1 when the arguments hold no value under argTypeKey.
		argType = getArguments().getInt(argTypeKey, 1);
		mSrlClassList.setOnRefreshListener(this);

		// Declares that content changes do not change the RecyclerView's own size, so it can skip
		// re-measuring itself.
		mRvClassList.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRvClassList.setLayoutManager(layoutManager);
		mRvClassList.setItemAnimator(new DefaultItemAnimator());
		adapter = new ClassListAdapter(getContext());
		adapter.setOnItemClickListener(this);
		mRvClassList.setAdapter(adapter);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// For argType 2 the condition is "groupType=2", returning every stored ClassInfoDao row
		// with that group type.
		classList = DataSupport.where("groupType=" + argType).find(ClassInfoDao.class);
		// The adapter is created only in initView, so the update is skipped if it does not exist
		// yet.
		if (adapter != null) {
			adapter.setData(classList);
		}
		if (classList == null || classList.size() == 0) {
			showEmptyView(R.drawable.img_empty_data, "暂无班级", "", null);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and unregistered in onDestroy, so events arrive for the
		// fragment's whole lifetime and the bus drops its reference afterwards.
		EventBusManager.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		EventBusManager.getInstance().unregister(this);
		super.onDestroy();
	}

	/**
	 * Stops the refresh spinner and repeats the same query. showContentView runs before setData so
	 * that an earlier empty view is replaced; if the new result is still empty, the empty view is
	 * shown again.
	 */
	@Subscribe
	public void onFetchClassList(FetchClassListEvent event) {
		AppLog.debug(tag, "onFetchClassList " + (adapter == null));
		mSrlClassList.setRefreshing(false);
		classList = DataSupport.where("groupType=" + argType).find(ClassInfoDao.class);
		if (adapter != null) {
			showContentView();
			adapter.setData(classList);
		}
		if (classList == null || classList.size() == 0) {
			showEmptyView(R.drawable.img_empty_data, "暂无班级", "", null);
		}
	}

	@Override
	public void onRefresh() {
		// The fragment does no fetching itself. If the host is not a RefreshCallback, nothing is
		// requested, and the spinner keeps running until a FetchClassListEvent arrives.
		if (getRefreshHost() != null && getRefreshHost() instanceof RefreshCallback) {
			((RefreshCallback) getRefreshHost()).onRefresh();
		}
	}

	@Override
	public void onItemClick(View itemView, int position) {
		// A null item is logged and the tap is ignored.
		ClassInfoDao classInfo = adapter.getItem(position);
		if (classInfo == null) {
			AppLog.error(tag, "onItemClick class is null !!!");
			return;
		}
		AppLog.debug(tag, "onItemClick group type: " + classInfo.getGroupType());
		// ClassManagerActivity receives the tapped class under these five keys.
		Bundle bundle = new Bundle();
		bundle.putLong("group_id", classInfo.getGroupId());
		bundle.putString("group_name", classInfo.getGroupName());
		bundle.putInt("group_type", classInfo.getGroupType());
		bundle.putInt("enter_year", classInfo.getEnterYear());
		bundle.putString("share_code", classInfo.getShareCode());
		openActivity(ClassManagerActivity.class, bundle);
	}

	/**
	 * Implemented by the refresh host to start a reload when the list is pulled down.
	 */
	public interface RefreshCallback {
		void onRefresh();
	}

	@Override
	public View getRefreshView() {
		return mSrlClassList;
	}
}
