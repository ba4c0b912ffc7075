/*
 * Fills the fragment's two bound view fields from the inflated layout and clears them on unbind.
 * findRequiredViewAsType fails with the given field description when a view is missing or has the
 * wrong type.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CreateOnlineHomeworkFragment_ViewBinding implements Unbinder {
    private CreateOnlineHomeworkFragment fragment;

    @UiThread
    public CreateOnlineHomeworkFragment_ViewBinding(CreateOnlineHomeworkFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mTvCreateHomework = Utils.findRequiredViewAsType(source, R.id.tv_create_homework, "field 'mTvCreateHomework'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOnlineHomeworkFragment fragment = this.fragment;
        // A second unbind throws, because the fragment reference was nulled by the first call.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mRecyclerView = null;
        fragment.mTvCreateHomework = null;
    }
}
