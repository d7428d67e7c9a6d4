package com.dalderen.shoppingguide.presenter.fragment.interfaces;

/**
 * Loads a category page: the goods of its cid in the order of the checked order button.
 */
public interface CategoryPresenter {
    /** The next loadGoods asks for the first page. */
    void resetPage();

    void clearGoods();

    /** Loads the page that is due: type 70002 on the first load, 70001 on a pull to refresh. */
    void loadGoods(int type);

    /** Shows position and the total in the float counter. */
    void setPosition(int position);
}
