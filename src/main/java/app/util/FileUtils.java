/*
 * File and Base64 helpers. Byte arrays are copied to and from files in BUFFER_SIZE chunks, and the
 * Base64 methods wrap Android's codec around those readers and writers. openFile hands a file to
 * another app through a content URI.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	public static final int BUFFER_SIZE = 1024;
	public static void writeBytesToFile(byte[] bytes, String filepath) throws Exception {
		InputStream input = new ByteArrayInputStream(bytes);
		File file = new File(filepath);
		// The path must have a parent component, because getParentFile is dereferenced; missing
		// directories are created first.
		if(!file.getParentFile().exists()){
			file.getParentFile().mkdirs();
		}
	    file.createNewFile();
	    // Opening the stream truncates an existing file, so old contents are replaced, not
	    // appended to.
	    OutputStream out = new FileOutputStream(file);
	    byte[] buffer = new byte[BUFFER_SIZE];
		int bytesToRead;
		while ((bytesToRead = input.read(buffer)) != -1) {
			out.write(buffer, 0, bytesToRead);
			out.flush();
		}
	    out.close();
	    input.close();
	}
	public static String decodeBase64ToString(byte[] encodedBytes){
		return new String(Base64.decode(encodedBytes, Base64.DEFAULT));
	}
	public static byte[] decodeBase64(String decodeStr) throws Exception {
		return Base64.decode(decodeStr.getBytes(), Base64.DEFAULT);
	}
	
	public static void writeBase64ToFile(String filepath, String decodeStr) throws Exception {
		byte[] fileBytes = decodeBase64(decodeStr);
		writeBytesToFile(fileBytes, filepath);
	}

	public static String encodeBase64(byte[] data) throws Exception {
		// Base64.DEFAULT wraps its output, so the returned text contains line breaks.
		return new String(Base64.encode(data, Base64.DEFAULT));
	}

	public static String encodeFileBase64(String filepath) throws Exception {
		return encodeBase64(readFileBytes(filepath));
	}
	
	/**
	 * 读取对应路径的文件
	 * 
	 * @param filepath
	 *            文件路径名
	 * @return 该文件对应的字节，文件不存在时返回空数组
	 * @throws Exception
	 */
	public static byte[] readFileBytes(String filepath) throws Exception {
		byte[] fileNullBytes = new byte[0];
		File file = new File(filepath);
		// A missing path and an empty file both yield a zero-length array, so the result alone
		// does not tell them apart.
		if (!file.exists()) {
			return fileNullBytes;
		}
		
		InputStream in = new FileInputStream(file);
		ByteArrayOutputStream out = new ByteArrayOutputStream(2048);
		byte[] buffer = new byte[BUFFER_SIZE];
		int bytesToRead;
		while ((bytesToRead = in.read(buffer)) != -1) {
			out.write(buffer, 0, bytesToRead);
			out.flush();
		}
		out.close();
		in.close();
		return out.toByteArray();
	}

	/** Opens the file with an app that views its type, shared through the app's FileProvider. */
	public static void openFile(Context context, File file) {
		// The authority must match a FileProvider declared for the app; a file outside its
		// configured paths makes getUriForFile throw IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		String type = file.getName().endsWith(".xlsx")
				? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "*/*";
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, type);
		// The read grant lets the viewer open the content URI, and NEW_TASK permits starting from
		// a non-Activity context; with no matching app, startActivity throws
		// ActivityNotFoundException.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
