/*
 * Carries out the personal tab's actions against the host activity. A row opens a web page looked
 * up by its code in a string-array resource. Clearing the cache empties the cache directory.
 * Sharing opens a chooser for a plain-text intent. The update check compares the server's version
 * code with the installed one. The view supplies the activity and the image view, and nothing is
 * kept between calls.
 */
package com.dalderen.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.dalderen.shoppingguide.ui.fragment.view.ActivityImageView;
import com.dalderen.shoppingguide.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class PersonalPresenterImpl implements PersonalPresenter {
    /** The first code of openOrderPage and of openPage: each code's page stands at code less it. */
    private static final int FIRST_ORDER_CODE = 30001;
    private static final int FIRST_PAGE_CODE = 20005;

    private final ActivityImageView view;

    public PersonalPresenterImpl(ActivityImageView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getImageView().setImageResource(R.drawable.ic_logo);
    }

    @Override
    public void openOrderPage(int code) {
        // Example: code 30003 reads index 2 of order_page_urls; a code outside the array's range
        // throws ArrayIndexOutOfBoundsException.
        openUrl(view.getHostActivity().getResources().getStringArray(R.array.order_page_urls)[code - FIRST_ORDER_CODE]);
    }

    @Override
    public void openPage(int code) {
        // Example: code 20008 reads index 3 of personal_page_urls.
        openUrl(view.getHostActivity().getResources().getStringArray(R.array.personal_page_urls)[code - FIRST_PAGE_CODE]);
    }

    private void openUrl(String url) {
        // If no installed app can handle ACTION_VIEW for the URI, startActivity throws
        // ActivityNotFoundException.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void clearCache() {
        // Removes everything inside the cache directory but keeps the directory itself.
        deleteContents(view.getHostActivity().getCacheDir());
        Toast.makeText(view.getHostActivity(), R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children go first, because File.delete removes a directory only when it is
                // empty.
                deleteContents(file);
                file.delete();
            }
        }
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }

    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        HttpUtil.get(HttpUtil.url(activity, "version").build(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) throws JSONException {
                JSONObject version = new JSONObject(body);
                // The download URL opens only when the server's code is strictly greater; an equal
                // code counts as up to date.
                if (version.getInt("version_code") > appVersionCode(activity)) {
                    openUrl(version.getString("url"));
                } else {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static int appVersionCode(Activity activity) {
        try {
            // Flags of 0 ask for the basic package info, which already carries versionCode.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
