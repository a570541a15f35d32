// Not part of the TopOn (AnyThink) ad SDK: what its stand-ins share, a load answered on the main
// looper and the placeholder that a shown ad draws.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StubAds {
    public static final String TAG = "ATSDK";
    static final String AD_SOURCE_ID = "stub-adsource";

    /** Set by a test: while not null, each load and rewarded video play fails with this code. */
    public static String failCode;

    /** Answers a load later on the handler's looper: fills, or fails with failCode. */
    public static void load(Handler handler, String placementId, Runnable filled,
            Consumer<AdError> failed) {
        Log.i(TAG, "load " + placementId);
        final String code = failCode;
        handler.post(() -> {
            if (code == null) {
                Log.i(TAG, "filled " + placementId);
                filled.run();
            } else {
                Log.i(TAG, "failed " + placementId + " " + code);
                failed.accept(new AdError(code));
            }
        });
    }

    /** A solid block with "AD" on it and, where onClose is given, a close mark beside it. */
    public static View placeholder(Context context, View.OnClickListener onAd,
            View.OnClickListener onClose) {
        FrameLayout frame = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF1565C0);
        ad.setGravity(Gravity.CENTER);
        ad.setTextSize(24);
        ad.setOnClickListener(v -> {
            Log.i(TAG, "click");
            onAd.onClick(v);
        });
        frame.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(0xFF212121);
            close.setPadding(24, 4, 24, 4);
            close.setOnClickListener(onClose);
            frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    /** Shows the placeholder in a full-screen dialog; its close mark dismisses it, then runs onClose. */
    public static void showFullScreen(Activity activity, View.OnClickListener onAd,
            Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(placeholder(activity, onAd, v -> {
            Log.i(TAG, "close");
            dialog.dismiss();
            onClose.run();
        }));
        dialog.show();
    }
}
