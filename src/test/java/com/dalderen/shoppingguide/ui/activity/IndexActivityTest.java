package com.dalderen.shoppingguide.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class IndexActivityTest extends ServerTestBase {

    @Test
    public void startShowsTodayTabWithSixTabBar() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rgp_index_tab);
        assertEquals(6, tabs.getChildCount());
        assertEquals("今日上新", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        final TextView search = (TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc);
        assertNotNull(search);
        waitFor(() -> search.getText().toString().equals("抽纸十二包"));
    }
}
