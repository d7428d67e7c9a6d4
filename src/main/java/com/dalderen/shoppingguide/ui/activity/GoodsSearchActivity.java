/*
 * Runs a word search against the goods endpoint and shows the results in a two-column grid. Both
 * the search button and the keyboard's action call search, which either clears the grid with a
 * reminder or asks a GoodsAdapter for page 1 of the results. The adapter's callbacks decide
 * whether the reminder shows no results or a load failure. Its scroll listener fetches further
 * pages of the same query.
 */
package com.dalderen.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.adapter.GoodsAdapter;
import com.dalderen.shoppingguide.util.HttpUtil;
import com.dalderen.shoppingguide.util.SpaceItemDecoration;

/**
 * Searches the goods whose titles hold the word in the search box, and lists them in a grid.
 */
public class GoodsSearchActivity extends Activity implements GoodsAdapter.OnPageLoadListener {
    private EditText editSearch;
    private TextView tvReminder;
    private GoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        editSearch = (EditText) findViewById(R.id.edit_goods_search);
        tvReminder = (TextView) findViewById(R.id.tv_goods_search_reminder);
        RecyclerView recyclerGoods = (RecyclerView) findViewById(R.id.recycler_goods);
        // The grid's GridLayoutManager is a LinearLayoutManager, which the adapter's scroll
        // listener casts to.
        recyclerGoods.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerGoods.addItemDecoration(new SpaceItemDecoration(10004, 8));
        adapter = new GoodsAdapter(this);
        adapter.showIn(recyclerGoods);
        findViewById(R.id.btn_goods_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                // Every editor action runs the search and is consumed, whatever its id.
                return true;
            }
        });
    }

    private void search() {
        // The word is trimmed, so a box holding only spaces counts as empty.
        String word = editSearch.getText().toString().trim();
        if (word.isEmpty()) {
            // The old results are cleared too, so an empty search leaves an empty grid.
            adapter.clear();
            showReminder(R.string.search_empty_word);
            return;
        }
        tvReminder.setVisibility(View.GONE);
        // Page 1 replaces the earlier results when they arrive.
        adapter.load(HttpUtil.url(this, "goods").appendQueryParameter("q", word).build(), 1);
    }

    private void showReminder(int text) {
        tvReminder.setText(text);
        tvReminder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageLoaded(int page) {
        // Only an empty page 1 can leave the list empty, because later pages are requested only
        // after items exist.
        if (adapter.getItemCount() == 0) {
            showReminder(R.string.search_no_result);
        }
    }

    @Override
    public void onPageFailed(int page, Exception e) {
        showReminder(R.string.load_failed);
    }
}
