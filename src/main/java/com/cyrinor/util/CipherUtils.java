/*
 * Reads a raw resource, swaps adjacent byte pairs except at the tail, and returns the result as
 * bytes, an input stream or a bitmap. decodeBuffer and decode2InputStream each open and close the
 * resource and share swap; decode2Bitmap builds on decodeBuffer.
 */
package com.cyrinor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 对资源文件(文件,图片等)的处理
 */
public class CipherUtils {

	/**
	 * 加密文件(图)解码为Bitmap对象
	 * 
	 * @param context
	 * @param resourceId
	 *            要解码的(资源Id)
	 * @return 位图对象
	 */
	public static Bitmap decode2Bitmap(Context context, int resourceId) {
		// A null buffer from a failed read gives a null bitmap without decoding.
		byte[] imageBuffer = decodeBuffer(context, resourceId);
		// 用BitmapFactory.decodeByteArray()解出位图
		return imageBuffer == null ? null : BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
	}

	/**
	 * 加密文件(图)解码为InputStream对象
	 * 
	 * @param context
	 * @param resourceId
	 *            要解码的(资源Id)
	 * @return 读入流（InputStream）
	 */
	public static InputStream decode2InputStream(Context context, int resourceId) {
		InputStream myInputStream = null;
		try {
			InputStream inputStream = context.getResources().openRawResource(
					resourceId); // 从加密文件中打开已加密的图片
			myInputStream = new ByteArrayInputStream(swap(inputStream));
			inputStream.close();
		} catch (Exception e) {
			// Failures are only printed, so the caller gets null.
			e.printStackTrace();
		}
		return myInputStream;
	}

	/**
	 * 加密文件(图)解码为字节数组数据
	 * 
	 * @param context
	 * @param resourceId
	 *            要解码的(资源Id)
	 * @return 返回图的字节数组数据
	 */
	public static byte[] decodeBuffer(Context context, int resourceId) {
		byte[] imageBuffer = null;
		try {
			InputStream inputStream = context.getResources().openRawResource(
					resourceId); // 从加密文件中打开已加密的图片
			imageBuffer = swap(inputStream);
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imageBuffer;
	}

	// 核心解密方法，对字节数组内容，每两个字节交换一次位置
	private static byte[] swap(InputStream inputStream) {
		byte[] imageBuffer = null;
		try {
			// 初始化字节数组
			imageBuffer = new byte[inputStream.available()];
			// 读取字节流到数组中
			inputStream.read(imageBuffer);
			// 解密图片数据，两个字节交换一次
			for (int i = 0; i < imageBuffer.length - 4; i += 2) {
				// The loop runs while i is below length minus 4: for 10 bytes it swaps pairs at 0,
				// 2 and 4 and leaves bytes 6 to 9 as read; under 5 bytes nothing is swapped.
				byte temp = imageBuffer[i];
				imageBuffer[i] = imageBuffer[i + 1];
				imageBuffer[i + 1] = temp;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imageBuffer;
	}

}
