/*
 * Post-processes a decoded bitmap for the image loader. It builds one matrix that combines exact
 * scaling, a horizontal flip and rotation, and applies it while optionally center-cropping to the
 * target aspect ratio. When a new bitmap is produced, the input is recycled.
 */
package com.zenlenix.client.util.imageloader;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;
import com.nostra13.universalimageloader.utils.L;

public class WSImageDecoder extends BaseImageDecoder{

	public WSImageDecoder(boolean loggingEnabled) {
		super(loggingEnabled);
	}
	
	@Override
	protected Bitmap considerExactScaleAndOrientatiton(Bitmap bitmap, ImageDecodingInfo imageDecodingInfo, int rotation, boolean flipHorizontal) {
		Matrix m = new Matrix();
		ImageScaleType scaleType = imageDecodingInfo.getImageScaleType();
		// Scaling applies only for the two exact scale types. For the others the matrix stays
		// identity here, so only the flip and rotation can change the output.
		if (scaleType == ImageScaleType.EXACTLY || scaleType == ImageScaleType.EXACTLY_STRETCHED) {
			ImageSize srcSize = new ImageSize(bitmap.getWidth(), bitmap.getHeight(), rotation);
			float scale = ImageSizeUtils.computeImageScale(srcSize, imageDecodingInfo.getTargetSize(), imageDecodingInfo.getViewScaleType(), scaleType == ImageScaleType.EXACTLY_STRETCHED);
			if (Float.compare(scale, 1f) != 0) {
				m.setScale(scale, scale);
				if (loggingEnabled) {
					L.d("Scale subsampled image (%1$s) to %2$s (scale = %3$.5f) [%4$s]", srcSize, srcSize.scale(scale), scale, imageDecodingInfo.getImageKey());
				}
			}
		}
		// postScale and postRotate run after the scale, so the flip and rotation act on the
		// already scaled image.
		if (flipHorizontal) {
			m.postScale(-1, 1);
			if (loggingEnabled) {
				L.d("Flip image horizontally [%s]", imageDecodingInfo.getImageKey());
			}
		}
		if (rotation != 0) {
			m.postRotate(rotation);
			if (loggingEnabled) {
				L.d("Rotate image on %1$d° [%2$s]", rotation, imageDecodingInfo.getImageKey());
			}
		}

		Bitmap n =null;
		if(imageDecodingInfo.getViewScaleType() == ViewScaleType.CROP) {
			float scaleW = (float) imageDecodingInfo.getTargetSize().getWidth() / imageDecodingInfo.getTargetSize().getHeight();
			// The crop is cut from the unrotated source, so for 90 or 270 degree rotations the
			// ratio is inverted; a 200x100 target gives 2.0, which becomes 0.5.
			if (rotation % 180 != 0) {
				scaleW = 1f / scaleW;
			}
			// If the source is wider than the target ratio, the sides are trimmed: a 400x100
			// bitmap with ratio 2.0 keeps width 200 starting at x 100.
			if((float) bitmap.getWidth() / (float)bitmap.getHeight() > scaleW) {
				// 图片横放
				int cropWidth = (int) (scaleW * bitmap.getHeight());
				n = Bitmap.createBitmap(bitmap,(bitmap.getWidth() - cropWidth)/2, 0,cropWidth, bitmap.getHeight(), m, true);
			}else {
				// 图片竖放
				int cropHeight = (int) (bitmap.getWidth() / scaleW);
				n = Bitmap.createBitmap(bitmap,0, (bitmap.getHeight() - cropHeight)/2,bitmap.getWidth(),cropHeight, m, true);
			}
			if (loggingEnabled) {
				L.d("Image: %1$s create with width %2$d and height %3$d", imageDecodingInfo.getImageUri(), n.getWidth(), n.getHeight());
			}
		}else {
			 n = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		
		// createBitmap can return the source itself when nothing changes, so recycling only a
		// distinct source keeps the returned bitmap usable.
		if (n != bitmap) {
			bitmap.recycle();
		}
		return n;
		
	}
}
