/*
 * Presenter for the RecognizeCode screen that adds nothing of its own; all behaviour comes from
 * DataBasePresenter typed to RecognizeCodeContract.View.
 */
package com.ralrezo.driverapp.client.personal.recognizecode;

import com.ralrezo.driverapp.base.DataBasePresenter;

public class RecognizeCodePresenter extends DataBasePresenter<RecognizeCodeContract.View>
        implements RecognizeCodeContract.Presenter {
}
