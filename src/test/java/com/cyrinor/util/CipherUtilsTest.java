/*
 * Tests that CipherUtils turns the raw resource back into the expected PNG by three routes: raw
 * bytes, a stream and a decoded Bitmap. It also checks that resource id 0 gives null from each
 * route, with Robolectric supplying an application context so resources resolve.
 */
package com.cyrinor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HexFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilsTest {

	// The 2x2 PNG (red, green / blue, white) that res/raw/pixels holds with its bytes swapped.
	private static final byte[] PNG = HexFormat.of().parseHex("89504e470d0a1a0a0000000d4948445200000002000000020802000000fdd49a7300000019494441547801010e00f1ff00ff000000ff00000000ffffffff1fee05fbdeddec2b0000000049454e44ae426082");

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * getIdentifier returns 0 when no raw resource named pixels exists, so a missing file would
	 * send the first three tests down the null path.
	 */
	private final int pixels = context.getResources().getIdentifier("pixels", "raw", context.getPackageName());

	@Test
	public void decodeBufferGivesTheOriginalBytes() {
		assertArrayEquals(PNG, CipherUtils.decodeBuffer(context, pixels));
	}

	@Test
	public void decode2InputStreamReadsTheOriginalBytes() throws Exception {
		assertArrayEquals(PNG, CipherUtils.decode2InputStream(context, pixels).readAllBytes());
	}

	@Test
	public void decode2BitmapGivesTheImage() {
		Bitmap bitmap = CipherUtils.decode2Bitmap(context, pixels);
		assertEquals(2, bitmap.getWidth());
		assertEquals(2, bitmap.getHeight());
		assertEquals(Color.RED, bitmap.getPixel(0, 0));
		// getPixel takes x then y, so (0, 1) is the bottom-left pixel. Each Color constant is
		// fully opaque, so alpha must match too.
		assertEquals(Color.BLUE, bitmap.getPixel(0, 1));
		assertEquals(Color.WHITE, bitmap.getPixel(1, 1));
	}

	@Test
	public void missingResourceGivesNull() {
		// Android never assigns resource id 0, so every lookup here must fail.
		assertNull(CipherUtils.decodeBuffer(context, 0));
		assertNull(CipherUtils.decode2InputStream(context, 0));
		assertNull(CipherUtils.decode2Bitmap(context, 0));
	}
}
