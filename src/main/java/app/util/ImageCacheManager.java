/*
 * Clears and measures Glide's image cache. Glide's own disk and memory caches are cleared through
 * its API, and leftover files under an image_manager_disk_cache directory are deleted recursively.
 * That directory's total size can be summed and formatted as text. Failures are printed, not
 * thrown.
 */
package app.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片缓存管理
 * */



public class ImageCacheManager  {

	public CacheConfig cacheConfig;

 	public static ImageCacheManager instance = null;


	public ImageCacheManager(Context context){
		cacheConfig =CacheConfig.getInstance(context);
	}

	public ImageCacheManager(){
	}


	 /**
	  * Instances made here come from the no-argument constructor, so their cacheConfig stays null.
	  */
	 public  static  ImageCacheManager getInstance(){
	 	if(instance ==null){
			instance  = new ImageCacheManager();
		}

	 	return instance;
	}





	/**
	 * 清理全部缓存
	 */
	public void clearAllCaches(Context context) {
		clearDiskCache(context);
		clearMemoryCache(context);
		// This deletes under the external cache directory, whereas getCacheSize measures the one
		// under the internal cache directory.
		deleteFiles(context.getExternalCacheDir()+ "/image_manager_disk_cache", true);
	}

	/**
	 * 清理磁盘缓存
	 * 磁盘清除不可在主线程执行
	 */
	public	 void clearDiskCache (final Context  context) {
		try {
			// Glide's disk clearing must run off the main thread, so from the main looper it moves
			// to a new thread and this method returns before clearing finishes.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				//如果在主线程，需要开线程执行清理磁盘缓存
				new Thread(new Runnable() {
					@Override
					public void run() {
						Glide.get(context).clearDiskCache();
					}
				}).start();
			} else {
				Glide.get(context).clearDiskCache();//如果线程不是主线程，直接开始清理即可
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清理内存缓存，只在主线程执行
	 *
	 * @param context
	 */
	public void clearMemoryCache(Context context) {
		try {
			// Glide's memory clearing must run on the main thread; from any other thread this
			// method does nothing.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				Glide.get(context).clearMemory();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 清空目录下的文件
	 *
	 * @param filePath    路径
	 * @param deleteThisPath 是否删除目录本身， true删除本身
	 */
	 public final void deleteFiles(String filePath, boolean deleteThisPath) {
		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				if (file.isDirectory())//处理目录
				{
					File files[] = file.listFiles();
					for (int i = 0; i < files.length; i++) {
						File fileTemp = files[i];
						deleteFiles(fileTemp.getAbsolutePath(), true);
					}
				}
				if (deleteThisPath) {

					if (!file.isDirectory()) { //如果是文件，删除
						file.delete();
					} else { //目录
						// Children are deleted first, so a directory is removed only once emptied;
						// one with undeletable children is kept.
						if (file.listFiles().length == 0) { //目录下没有文件或者目录，删除
							file.delete();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	public String getCacheSize(Context context) {

		try {
			return formatSize(getDirSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}


	/**
	 * 取得文件夹大小
	 *
	 * @param f
	 * @return
	 * @throws Exception
	 */
	public final long getDirSize(File f) throws Exception {
		long size = 0;
		try {
			// listFiles returns null for a missing path or a plain file; the resulting exception
			// is caught and 0 is returned.
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getDirSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return size;
	}

	/**
	 * 转换文件大小
	 *
	 * @param
	 * @return
	 */
	public static String formatSize(double size) {
		double kiloByte =   (size/ 1024 );

		if (kiloByte < 1) {
			// Below 1024 the raw double is printed, so 500 becomes "500.0Byte"; 1536 becomes
			// "1.50KB" through two-decimal half-up rounding.
			return size + "Byte";
		}

		double megaByte = (kiloByte / 1024) ;
		if (megaByte < 1) {
			BigDecimal result = new BigDecimal(Double.toString(kiloByte));

			return result.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}

		double gigaByte =megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result  = new BigDecimal(Double.toString(megaByte));
			return result.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}

		double teraByte = gigaByte/ 1024;
		if (teraByte < 1) {
			BigDecimal result = new BigDecimal(Double.toString(gigaByte));
			return result.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result = new BigDecimal(teraByte);

		return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}


}
