/*
 * Declares no members of its own; all behaviour comes from DataBasePresenter.
 */
package com.ralrezo.driverapp.client.goods;

import com.ralrezo.driverapp.base.DataBasePresenter;

public class GoodsPresenter extends DataBasePresenter<GoodsContact.View> implements GoodsContact.Presenter{
}
