/*
 * Declares the actions of the personal tab's rows. openOrderPage and openPage take row codes from
 * fixed consecutive ranges, which the implementation turns into array indexes.
 */
package com.dalderen.shoppingguide.presenter.fragment.contract;

/**
 * What the personal tab's rows do.
 */
public interface PersonalPresenter {
    /** Shows the app's logo. */
    void loadData();

    /** Opens the web page of an order row: 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale. */
    void openOrderPage(int code);

    /** Opens the web page of a row: 20005 footprints, 20006 suggestions, 20007 service, 20008 about us. */
    void openPage(int code);

    void clearCache();

    void share();

    /** Asks the data server for the newest version and opens its download when it is newer. */
    void checkUpdate();
}
