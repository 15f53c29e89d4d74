/*
 * Keeps at most one loading dialog reachable through the static instance field. showLoading builds
 * and shows a new dialog with a spinning image and a grow-in scale, and dismissLoading shrinks it
 * and closes it after a delay. Both static methods lock on the class while they read and replace
 * the instance. Once dismissLoading clears the field, a following showLoading creates a fresh
 * dialog even while the old one is still fading out. Each dialog builds its views and rotation in
 * the constructor via initView, so animateScale can use the container right after show.
 */
package com.zenlenix.client.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlenix.client.R;

public class LoadingDialog extends Dialog {
    private ImageView loadingImage;
    private Handler handler = new Handler();
    private RotateAnimation rotateAnimation;
    private RelativeLayout container;
    /**
     * Holds the dialog last shown by showLoading; it is null before any show and after
     * dismissLoading.
     */
    static LoadingDialog instance;

    /**
     * Private, so dialogs are made only by showLoading; initView runs here, before show.
     */
    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public static void dismissLoading() {
        synchronized (LoadingDialog.class) {
            // Calling this with no dialog showing does nothing. The instance field is cleared at
            // once; the delayed runnable closes the fading dialog 300 ms later.
            if (instance != null && instance.isShowing()) {
                instance.animateScale(false);
                instance.dismissDelayed();
                instance = null;
            }
        }
    }

    public static void showLoading(Context context) {
        if (context != null) {
            // A finishing Activity is skipped, so no dialog opens on a window that is going away;
            // non-Activity contexts pass this test.
            if (!(context instanceof Activity) || (context instanceof Activity && !((Activity) context).isFinishing())) {
                synchronized (LoadingDialog.class) {
                    // A second call while the current dialog is showing does nothing; a dialog
                    // that exists but is not showing is replaced by a new one.
                    if (instance == null || (instance != null && !instance.isShowing())) {
                        instance = new LoadingDialog(context, R.style.LoadingDialog);
                        if (context instanceof Activity) {
                            // Activity contexts keep the default application window type.
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // Without an Activity's window, the dialog is given a system alert
                            // window type so it can still be shown.
                            instance.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                        } else {
                            instance.getWindow().setType(-3);
                        }
                        instance.getWindow().addFlags(2000);
                        // The scale starts after show, growing the content from nothing to full
                        // size about its centre.
                        instance.show();
                        //开始放大效果
                        instance.animateScale(true);
                    }
                }
            }
        }
    }

    private void animateScale(boolean zoomIn) {
        //如果是隐藏，把放大倍数由1-->0,反之，由0-->1
        ScaleAnimation scaleAnimation = new ScaleAnimation(zoomIn ? 0f : 1f, zoomIn ? 1f : 0f, zoomIn ? 0f : 1f, zoomIn ? 1f : 0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        container.setAnimation(scaleAnimation);
        container.setAnimationCacheEnabled(false);
        container.startLayoutAnimation();
    }

    private void initView() {
        setContentView(R.layout.loading_dialog);
        container = (RelativeLayout) this.findViewById(R.id.rl_container);
        loadingImage = (ImageView) this.findViewById(R.id.iv_progress);
        // Turns from 360 to 0 degrees about the image centre, one full turn every 1000 ms,
        // repeating without end.
        rotateAnimation = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingImage.setAnimation(rotateAnimation);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }


    /**
     * 因为隐藏的时候有动画，因此这里需要将dimiss方法post到UI线程的消息队列最后，
     * 并且延时一定时间，动画结束后才会让它dimiss
     */
    private void dismissDelayed() {
        // Runs on the thread whose Looper the handler captured at construction. It closes this
        // dialog, not whatever the static instance holds by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // isShowing is checked again because the dialog may already be closed when the
                    // runnable runs; exceptions from cancel are printed and swallowed.
                    if (isShowing()) {
                        cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }
}
