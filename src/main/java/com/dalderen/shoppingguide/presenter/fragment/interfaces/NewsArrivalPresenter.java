package com.dalderen.shoppingguide.presenter.fragment.interfaces;

/**
 * Loads the new arrivals page: the newest goods, a page at a time.
 */
public interface NewsArrivalPresenter {
    /** Loads the first page, in place of what the list held, and stops the refresh spinner. */
    void loadFirstPage();

    /** Shows position and the total in the float counter. */
    void setPosition(int position);
}
