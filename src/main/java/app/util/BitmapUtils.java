/*
 * Static bitmap sizing helpers with no shared state. A recursive greatest common divisor lets
 * simplifyRatio reduce a width and height, getScaleRatio gives a scale factor against the screen,
 * and two Matrix-based resizers follow: one returns a new Bitmap, the other rewrites an image file
 * in place as JPEG.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

public class BitmapUtils {

	//求两个数的最大公约数  递归  参数为自然数
    public static int gcd( int a, int b)
    {
        // Euclid's algorithm: gcd(1920, 1080) recurses through (1080, 840), (840, 240) and (240,
        // 120), where the remainder is 0, so it returns 120; a b of 0 throws ArithmeticException.
        int t=a%b;
        if(t!=0)
            return gcd(b,t);
        else
            return b;
    }


	/**
	 * 计算根据屏幕尺寸该图片最合适的缩放比例
	 * */
	public static float getScaleRatio(Bitmap bit,Activity context){

		int defaultMaxX = ScreenUtils.getScreenWidth(context);
		int defaultMaxY= ScreenUtils.getScreenWidth(context);
		int width = bit.getWidth();
		int height = bit.getHeight();
		float ratio = 1;
		// Both bounds hold the screen width. Each matching branch yields screen width over bitmap
		// width, so 1080 and a 540-wide bitmap give 2.0; ratio stays 1 when width equals the bound
		// with height not above it, or height equals it with width below.
		if (width > defaultMaxX && height > defaultMaxY) {
			ratio = (float)(defaultMaxX*1.0)/width;
		}else if(width < defaultMaxX && height < defaultMaxY){
			ratio = (float)(defaultMaxX*1.0)/width;
		}else if (width <= defaultMaxX && height > defaultMaxY) {
			ratio = (float)(defaultMaxX*1.0)/width;
		}else if (width > defaultMaxX && height <= defaultMaxY) {
			ratio = (float)(defaultMaxX*1.0)/width;
		}
		return ratio;
	}

	/**
	 * 简化宽高比
	 * */
	public static Integer[] simplifyRatio(int a, int b) {
		int gcd = gcd(a, b);

		return new Integer[]{a/gcd,b/gcd};
	}

	/**
	 * 按目标宽高缩放位图，宽或高为0时按原图比例推算，keepRatio 为 true 时取较小的缩放比例
	 * */

	public static Bitmap  scaleBitmap(Bitmap bitmap, int width , int height,boolean keepRatio){
		// A zero target side can never pass this test, so a missing dimension goes on to scaling.
		if(bitmap.getWidth()<width&&bitmap.getHeight()<height)
			return bitmap;

		double ratio =bitmap.getWidth()/(double) bitmap.getHeight();

		float scaleWidth,scaleHeight;
		if(width==0){
			// A zero side is derived from the other through the source aspect ratio: 2000x1000
			// with target 1000x0 gets height 500.
			width=(int)(height*ratio);
		}else if(height==0){
			height=(int)(width/ratio);
		}
		BigDecimal barget = new BigDecimal(width);
		BigDecimal bsource = new BigDecimal(bitmap.getWidth());
		scaleWidth=barget.divide(bsource ,4,BigDecimal.ROUND_DOWN).floatValue();
		barget = new BigDecimal(height);
		bsource = new BigDecimal(bitmap.getHeight());
		scaleHeight=barget.divide(bsource ,4,BigDecimal.ROUND_DOWN).floatValue();

		if(keepRatio){
			// Taking the smaller factor for both axes fits the image inside the target without
			// distortion; 0.5 and 0.8 both become 0.5.
			float min = Math.min(scaleWidth,scaleHeight);
			scaleWidth=min;
			scaleHeight=min;
		}

		Matrix matrix=new Matrix();
		matrix.postScale(scaleWidth,scaleHeight);
		// 得到新的图片
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}


	// 调整图片大小，file是输入的图片，newWidth、newHeight是目标宽高
	public static File resizeImageFile(Bitmap bw, int newWidth, int newHeight,File file) {
		Bitmap bitmap;
		try {
			// The image is decoded from the file, stretched on each axis independently to exactly
			// newWidth by newHeight, and written back over the same file at JPEG quality 100.
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// 计算缩放比例
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			// 取得想要缩放的matrix参数
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			// 得到新的图片
			Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
			FileOutputStream fos = new FileOutputStream(file);
			newbmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			 return file;
		}catch(Exception e){

		}
		// Exceptions are swallowed, so the caller gets the same File whether or not it was
		// rewritten.
		return file;
    }



}
