/*
 * Provides a full-screen white loading overlay with an animated indicator, laid over an activity's
 * content and toggled by visibility. getInstance caches one overlay and rebuilds it when a
 * different activity asks, so each activity gets its own view. init inflates the layout and
 * attaches it hidden, show makes it visible and starts the animation, and close hides it only if
 * it was shown.
 */
package com.syvovan.jiuzhouyunche_wuliu.loading;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.syvovan.jiuzhouyunche_wuliu.R;
import com.syvovan.jiuzhouyunche_wuliu.config.DatasConfig;
import com.wang.avi.AVLoadingIndicatorView;

public class Loading {

    private static Loading mInstance;
    private Activity mContext;
    private Boolean mIsShowing = false;
    private View view;
    private AVLoadingIndicatorView avLoadingIndicatorView;

    public Loading(Activity activity) {
        mContext = activity;
        init(activity);
    }

    public static Loading getInstance(Activity activity) {
        // The check is by reference, so passing another activity replaces the cached overlay while
        // the old view stays attached to its own activity.
        if (mInstance == null || mInstance.mContext != activity) {
            mInstance = new Loading(activity);
        }

        return mInstance;
    }

    public void init(Activity activity) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        view = LayoutInflater.from(activity).inflate(R.layout.loading_av, null);

        view.setBackgroundColor(Color.WHITE);
        view.setVisibility(View.INVISIBLE);
        avLoadingIndicatorView = view.findViewById(R.id.load_avi1);
        avLoadingIndicatorView.setVisibility(View.INVISIBLE);

        avLoadingIndicatorView.hide();

        // addContentView layers the MATCH_PARENT view above the existing content, so while visible
        // it covers the whole screen.
        activity.addContentView(view, layoutParams);
    }

    public void show() {
        mIsShowing = true;

        if (view != null) {
            view.setVisibility(View.VISIBLE);
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
            avLoadingIndicatorView.show();
        }
    }

    public void close() {
        // The flag skips hiding when show was never called, and it is reset to false either way.
        if (mIsShowing) {
            view.setVisibility(View.INVISIBLE);
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            avLoadingIndicatorView.hide();
        }
        mIsShowing = false;
    }

    public Boolean isShowing() {
        return mIsShowing;
    }

    private void showStyle1() {
        Intent loadActivity = new Intent();
        loadActivity.setClass(mContext, LoadingSimple.class);
        mContext.startActivity(loadActivity);
    }

    private void closeStyle1() {
        Intent intent = new Intent();
        intent.setAction(DatasConfig.EVENT_MSG_CLOSE_LOADING);
        mContext.sendBroadcast(intent);
    }
}
