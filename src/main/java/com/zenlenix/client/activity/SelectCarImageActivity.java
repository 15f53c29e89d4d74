/*
 * Shows one image, whose path arrives in the intent, in a zoomable single-page preview, and lets
 * the user either ask for another image or keep this one. onCreate reads the path and a cut flag,
 * closes at once when the intent or path is missing, and hands a one-element path list to an
 * ImagePreviewController over the pager. rechoosePic returns result 100. usePic relies on
 * sourceUri and previewController set in onCreate; it saves the controller's current bitmap as a
 * new file under FileConstants.imageDir and returns that file's path with RESULT_OK.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zenlenix.lib_core.controller.ImagePreviewController;
import cn.zenlenix.lib_core.widget.JDToast;
import cn.zenlenix.lib_core.widget.JViewPager;

import com.zenlenix.client.R;
import com.zenlenix.client.util.FileConstants;
import com.zenlenix.client.util.imageloader.BitmapUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class SelectCarImageActivity extends BaseActivity {

    @InjectView(R.id.jviewpager)
    JViewPager jViewPager;

    @InjectView(R.id.btn_rechoose)
    TextView btnRechoose;

    @InjectView(R.id.btn_use)
    TextView btnUse;

    @InjectView(R.id.cut_lay)
    ViewGroup cutLay;

    private ImagePreviewController previewController;
    private String sourceUri = null;
    /**
     * Read from the intent extra KEY_IMAGE_SHOW_CUT, defaulting to false; it decides whether
     * cutLay is shown or gone.
     */
    boolean showCut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_image);
        ButterKnife.inject(this);

        ArrayList<String> paths = new ArrayList<String>();

        if (getIntent() != null) {
            sourceUri = getIntent().getStringExtra("KEY_IMAGE_SOURCE_URI");
            showCut = getIntent().getBooleanExtra("KEY_IMAGE_SHOW_CUT", false);
            // finish does not stop this method, so the return is needed to skip building the
            // preview for a null or empty path.
            if (TextUtils.isEmpty(sourceUri)) {
                finish();
                return;
            }

            paths.add(sourceUri);
            previewController = new ImagePreviewController(this, jViewPager);
            previewController.setImagePaths(paths);
            previewController.setCurrentPath(sourceUri);
            previewController.setScalable(true);
            previewController.setShowIndicator(false);
            if (showCut) {
                cutLay.setVisibility(View.VISIBLE);
            } else {
                cutLay.setVisibility(View.GONE);
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ending the analytics page here and starting it in onResume keeps each visible period
        // paired under pageName.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @OnClick(R.id.btn_rechoose)
    public void rechoosePic() {
        // result code 100 asks the caller to choose another image
        setResult(100);
        finish();
    }

    @OnClick(R.id.btn_use)
    public void usePic() {

        // Splits sourceUri into name and extension. For "/sdcard/car.jpg", dotIndex 11 lies past
        // the last slash (7), giving fileName "car" and fileType "jpg". In "/a.b/photo" the only
        // dot is inside a folder and not after the slash (2 <= 4), so dotIndex becomes the length,
        // 10, and fileType is empty.
        int dotIndex = sourceUri.lastIndexOf(".");
        if (dotIndex <= sourceUri.lastIndexOf("/")) {
            dotIndex = sourceUri.length();
        }
        // Math.min keeps the start at the length when dotIndex was set to the length, where
        // dotIndex + 1 would be out of range.
        String fileType = sourceUri.substring(Math.min(dotIndex + 1, sourceUri.length()));
        String fileName = sourceUri.substring(sourceUri.lastIndexOf("/") + 1, dotIndex);
        File file = new File(FileConstants.imageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The millisecond timestamp and the _back suffix make the copy's name, such as
        // car<millis>_back.jpg, differ from the source and from copies made at other milliseconds.
        String dest = FileConstants.imageDir + File.separator + fileName + System.currentTimeMillis() + "_back." + fileType;
        // Without mounted external storage nothing is saved, and the activity stays open after the
        // toast asking for an SD card.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            JDToast.createToast(context, "请插入SD卡！", 0).show();
        } else {

            // Saves the bitmap the preview controller currently holds, not a copy of the source
            // file.
            BitmapUtils.saveBitmap(this, previewController.getCurrentBitmap(), dest);

            Intent intent = new Intent();
            intent.putExtra("BITMATSRC", dest);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
