/*
 * Declares what a category list's presenter does. Two load-type constants let the caller mark a
 * request as a first load or as a pull to refresh.
 */
package com.dalderen.shoppingguide.presenter.fragment.interfaces;

/**
 * Loads a category page: the goods of its cid in the order of the checked order button.
 */
public interface CategoryPresenter {
    /** The load types of loadGoods: the first load of the page, and a pull to refresh. */
    int LOAD_FIRST = 70002;
    int LOAD_REFRESH = 70001;

    /** The next loadGoods asks for the first page. */
    void resetPage();

    void clearGoods();

    /** Loads the page that is due, of type LOAD_FIRST or LOAD_REFRESH. */
    void loadGoods(int type);

    /** Shows position and the total in the float counter. */
    void setPosition(int position);
}
