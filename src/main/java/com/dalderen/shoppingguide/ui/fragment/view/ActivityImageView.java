/*
 * Gives a presenter a host activity and one ImageView.
 */
package com.dalderen.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;

public interface ActivityImageView {
    Activity getHostActivity();
    ImageView getImageView();
}
