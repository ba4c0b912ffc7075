/*
 * Connects the fragment's annotated fields to views in its layout and routes clicks on the subject
 * row, group row and query button to the fragment's onClick. The constructor looks up each view by
 * id, casts it to the field's type and assigns it, and it keeps the three clickable views so
 * unbind can remove their listeners. unbind nulls every field and listener and may run only once.
 */
package com.belderen.teacher.newreport.customreport.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomReportRoleTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private CustomReportRoleTeacherFragment target;

  /**
   * The three view references below are kept only so that unbind can remove their click listeners.
   */
  private View rlSubjectView;

  private View rlGroupView;

  private View btnQueryView;

  @UiThread
  public CustomReportRoleTeacherFragment_ViewBinding(
      final CustomReportRoleTeacherFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with the quoted field name in the error message,
    // so layout ids and field types must match.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEnterYear = Utils.findRequiredViewAsType(source, R.id.tv_enter_year, "field 'mTvEnterYear'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mIvSubjectArrow = Utils.findRequiredViewAsType(source, R.id.iv_subject_arrow, "field 'mIvSubjectArrow'", ImageView.class);
    // Each clickable view is looked up once, then cast for its field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'mRlSubject' and method 'onClick'");
    target.mRlSubject = Utils.castView(view, R.id.rl_subject, "field 'mRlSubject'", RelativeLayout.class);
    rlSubjectView = view;
    // The debouncing listener forwards the click to the fragment's onClick, which picks the action
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
    target.mIvGroupArrow = Utils.findRequiredViewAsType(source, R.id.iv_group_arrow, "field 'mIvGroupArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_group, "field 'mRlGroup' and method 'onClick'");
    target.mRlGroup = Utils.castView(view, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
    rlGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onClick'");
    target.mBtnQuery = Utils.castView(view, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is declared as a plain View, so no cast is needed.
    target.mBgCover = Utils.findRequiredView(source, R.id.bg_cover, "field 'mBgCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomReportRoleTeacherFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvEnterYear = null;
    target.mTvSubject = null;
    target.mIvSubjectArrow = null;
    target.mRlSubject = null;
    target.mTvGroup = null;
    target.mIvGroupArrow = null;
    target.mRlGroup = null;
    target.mEtKey = null;
    target.mBtnQuery = null;
    target.mBgCover = null;

    // Removing the listeners means the views no longer reference the fragment once it is unbound.
    rlSubjectView.setOnClickListener(null);
    rlSubjectView = null;
    rlGroupView.setOnClickListener(null);
    rlGroupView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
