/*
 * Receives the view and its full noun list after a drag or correction.
 */
package com.belderen.teacher.view.nounsection;

import java.util.List;

public interface OnNounChangedListener {
    void onNounsChanged(NounSectionView nounSectionView, List<NounItem> nounItemList);
}
