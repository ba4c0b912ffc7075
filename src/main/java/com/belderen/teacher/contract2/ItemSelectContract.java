/*
 * Pairs a presenter that loads a merged image from file keys and an int type with a view that
 * shows the resulting url or an error message.
 */
package com.belderen.teacher.contract2;

import androidx.annotation.NonNull;

public interface ItemSelectContract {

    interface ItemSelectPresenter {
        void release();
        /**
         * Both the file keys and the type are passed.
         */
        void loadMergedImage(String fileKeys, int type);
        void attachView(@NonNull ItemSelectView itemView);

        void detachView();
    }

    interface ItemSelectView {
        void showMergedImage(String url);
        void setPresenter(ItemSelectPresenter presenter);
        void showErrorMessage(String errorMessage);
    }
}
