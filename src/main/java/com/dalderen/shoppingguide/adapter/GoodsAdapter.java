/*
 * Holds a growing list of goods as JSON objects and fills it from the server one page at a time.
 * load requests a page, and its callback replaces or appends the items and records the server's
 * total. showIn adds a scroll listener that calls load for the next page once the last row is
 * visible. The query, the loading flag and the total are shared by load, the scroll listener and
 * hasMore. Because of that, the listener never starts a second request while one is in flight, and
 * it stops once the list reaches the total. Owners learn each result through OnPageLoadListener.
 */
package com.dalderen.shoppingguide.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods list, loaded a page at a time from the data server's /goods: title, price, original
 * price and sales of each.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {
    /** The goods in one page of /goods. */
    private static final int PAGE_SIZE = 20;

    /**
     * Called from the load callback with the page number that was requested: after the list has
     * changed on success, or with the list left as it was on failure.
     */
    public interface OnPageLoadListener {
        void onPageLoaded(int page);

        void onPageFailed(int page, Exception e);
    }

    private final OnPageLoadListener listener;
    private final List<JSONObject> goods = new ArrayList<>();
    /** The /goods query of the pages loaded, without the page. */
    private Uri query;
    /**
     * The server's count of all goods that match query, taken from the last successful page; it is
     * 0 before any load and after clear.
     */
    private int total;
    /**
     * True from the start of load until its callback runs, so the scroll listener does not ask for
     * the same page twice.
     */
    private boolean loading;

    public GoodsAdapter(OnPageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the page of the goods that query asks for. Page 1 replaces the list when it comes; a
     * later page is added to it.
     */
    public void load(Uri query, final int page) {
        // Kept so the scroll listener can ask for later pages of the same query.
        this.query = query;
        loading = true;
        // Example: the query .../goods?sort=1 with page 3 becomes .../goods?sort=1&page=3.
        Uri uri = query.buildUpon().appendQueryParameter("page", String.valueOf(page)).build();
        HttpUtil.get(uri, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) throws JSONException {
                loading = false;
                JSONObject json = new JSONObject(body);
                JSONArray list = json.getJSONArray("goods");
                // The list is cleared here, when the response arrives, and not when load starts,
                // so the old items stay visible until the new ones replace them.
                if (page == 1) {
                    goods.clear();
                }
                for (int i = 0; i < list.length(); i++) {
                    goods.add(list.getJSONObject(i));
                }
                total = json.getInt("total");
                notifyDataSetChanged();
                listener.onPageLoaded(page);
            }

            @Override
            public void onFailure(Exception e) {
                loading = false;
                listener.onPageFailed(page, e);
            }
        });
    }

    /** Shows the list in recycler, which loads the next page whenever its last item shows. */
    public void showIn(RecyclerView recycler) {
        recycler.setAdapter(this);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 40 goods loaded, a total of 55 and row 39 the last visible, this
                // asks for page 40 / 20 + 1 = 3, which assumes every earlier page was full. The
                // cast needs a LinearLayoutManager, and GridLayoutManager is a subclass of it.
                if (!loading && hasMore() && manager.findLastVisibleItemPosition() == goods.size() - 1) {
                    load(query, goods.size() / PAGE_SIZE + 1);
                }
            }
        });
    }

    /** Whether the server holds more of these goods than the list. */
    public boolean hasMore() {
        // False before any load, since both values are then 0.
        return goods.size() < total;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Leaves query and loading as they are, so a load that is still pending fills the list when it
     * returns.
     */
    public void clear() {
        goods.clear();
        total = 0;
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        JSONObject item = goods.get(position);
        holder.title.setText(item.optString("title"));
        // Each string resource is a format with one argument. The prices are passed as the raw
        // JSON strings, which are empty when missing. Sales is passed as an int, which is 0 when
        // missing.
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, item.optString("price")));
        holder.orgPrice.setText(holder.itemView.getContext().getString(R.string.goods_org_price, item.optString("org_price")));
        holder.sales.setText(holder.itemView.getContext().getString(R.string.goods_sales, item.optInt("sales")));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView title, price, orgPrice, sales;

        GoodsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            orgPrice = (TextView) itemView.findViewById(R.id.tv_goods_org_price);
            // The strike-through is set once, when the holder is created, so rebinding the holder
            // keeps it.
            orgPrice.setPaintFlags(orgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
