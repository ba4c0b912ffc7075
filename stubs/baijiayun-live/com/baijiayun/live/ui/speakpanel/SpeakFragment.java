// Stand-in for the Baijiayun live-class UI SDK (speakpanel.SpeakFragment): the speaker panel, a row of tiles;
// the vendor's live room that would fill it is not rebuilt.
package com.baijiayun.live.ui.speakpanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.baijiayun.live.ui.router.RouterViewModel;
import com.baijiayun.live.ui.speakerlist.item.Switchable;

import java.util.ArrayList;
import java.util.List;

public class SpeakFragment extends Fragment {
    private final RouterViewModel routerViewModel = new RouterViewModel();
    private final PositionHelper positionHelper = new PositionHelper();
    private LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        return container;
    }

    public RouterViewModel getRouterViewModel() {
        return routerViewModel;
    }

    public PositionHelper getPositionHelper() {
        return positionHelper;
    }

    /** Puts a tile back at the given place in the row. */
    public void addSwitchable(Switchable item, int position) {
        if (container == null || item.getView() == null) {
            return;
        }
        int index = Math.max(0, Math.min(position, container.getChildCount()));
        container.addView(item.getView(), index);
        positionHelper.placed(item, index);
    }

    /** Remembers where each tile stood, so a tile switched back returns to its place. */
    public static class PositionHelper {
        private final List<Switchable> order = new ArrayList<>();

        void placed(Switchable item, int index) {
            order.remove(item);
            order.add(Math.min(index, order.size()), item);
        }

        public int getItemSwitchBackPosition(Switchable item) {
            int index = order.indexOf(item);
            return index < 0 ? order.size() : index;
        }
    }
}
