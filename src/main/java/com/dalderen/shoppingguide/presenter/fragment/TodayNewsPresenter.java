/*
 * Fills the today tab from two server requests. The best-selling goods supply the search bar text.
 * The channel list becomes the pager's pages, always with new arrivals first. The titles list
 * built along with the pages is kept so that setupDeployGrid can show the same names in the same
 * order. The list is empty until setupChannelPager succeeds, so the grid must be set up after that
 * to show the names. A failed channel request shows the bottom layout, whose retry repeats the
 * whole pager setup.
 */
package com.dalderen.shoppingguide.presenter.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalderen.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.fragment.today.TodayCategoryFragment;
import com.dalderen.shoppingguide.ui.fragment.view.TabbedFragmentView;
import com.dalderen.shoppingguide.util.HttpUtil;
import com.dalderen.shoppingguide.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the today tab: its title bar, and its channel pages (new arrivals, then one page per
 * channel of the data server) in the pager, the tab strip and the deploy grid.
 */
public class TodayNewsPresenter {
    /** The server's sort code of most sold first. */
    private static final String SORT_MOST_SOLD = "2";

    private final TabbedFragmentView view;
    /** The page titles, in page order. */
    private List<String> titles = new ArrayList<>();

    public TodayNewsPresenter(TabbedFragmentView view) {
        this.view = view;
    }

    public void setupTitleBar() {
        view.getIconView().setImageResource(R.drawable.ic_logo);
    }

    /** Puts the title of the best-selling goods in the search bar. */
    public void setupTitleSearch() {
        HttpUtil.get(HttpUtil.url(view.getHostActivity(), "goods")
                .appendQueryParameter("sort", SORT_MOST_SOLD).build(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) throws JSONException {
                // Only the first item, the top seller under sort 2, is used; an empty list leaves
                // the title as it was.
                JSONArray goods = new JSONObject(body).getJSONArray("goods");
                if (goods.length() > 0) {
                    view.getTitleView().setText(goods.getJSONObject(0).getString("title"));
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The search bar keeps its hint.
                LogUtil.log("TodayNewsPresenter", "hot search: " + e);
            }
        });
    }

    /** Loads the channels and builds a page for each; a failure shows the error layout. */
    public void setupChannelPager() {
        HttpUtil.get(HttpUtil.url(view.getHostActivity(), "channels").build(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) throws JSONException {
                JSONArray channels = new JSONArray(body);
                List<String> names = new ArrayList<>();
                List<BaseFragment> fragments = new ArrayList<>();
                // New arrivals is page 0 and the channels follow in server order, so page i + 1 is
                // channels[i].
                names.add(view.getHostActivity().getString(R.string.today_new_arrival));
                fragments.add(TodayNewsArrivalFragment.newInstance("new"));
                for (int i = 0; i < channels.length(); i++) {
                    JSONObject channel = channels.getJSONObject(i);
                    Bundle args = new Bundle();
                    // Each category page receives its cid through its arguments, which survive the
                    // fragment being recreated.
                    args.putString("cid", channel.getString("cid"));
                    TodayCategoryFragment fragment = new TodayCategoryFragment();
                    fragment.setArguments(args);
                    names.add(channel.getString("name"));
                    fragments.add(fragment);
                }
                // The list is replaced rather than added to, so a retry rebuilds the titles from
                // scratch. A grid set up earlier still holds the old list.
                titles = names;
                // The owning fragment's child fragment manager is used because these pages live
                // inside a tab of the index pager.
                BaseFragmentAdapter adapter = new BaseFragmentAdapter(
                        view.getOwnerFragment().getChildFragmentManager(), view.getHostActivity());
                // A new adapter is made on every success, so a retry replaces all the pages.
                adapter.setFragments(titles, fragments);
                view.getViewPager().setAdapter(adapter);
                // The tab strip is bound after the pager has its adapter, so it can read the page
                // titles.
                view.getTabLayout().setViewPager(view.getViewPager());
                view.getBottomLayout().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                // The retry button is found inside the bottom layout, and its listener is set
                // again on each failure.
                view.getBottomLayout().setVisibility(View.VISIBLE);
                view.getBottomLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshChannelPager();
                    }
                });
            }
        });
    }

    /** The channel names, in page order, in the deploy grid. */
    public void setupDeployGrid() {
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, titles));
    }

    public void refreshChannelPager() {
        setupChannelPager();
    }
}
