/*
 * Contract every presenter fulfils: start for setup, getData for loading.
 */
package com.ralrezo.driverapp.base;

public interface BasePresenter {

    void start();
    void getData();

}
