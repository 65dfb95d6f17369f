/*
 * Decodes the image behind the "image-path" URI when created, and reports failure through the
 * result codes 33 and 44. When Save is pressed, save cuts a centred region of the requested
 * aspect, scales it, writes it as a PNG in the app's files directory and returns its absolute
 * path. Both buttons and both failure checks end through finishWith, which sets the result and
 * then finishes.
 */
package com.garmelix.android.common.purfscreencleanerwp.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.garmelix.android.common.purfscreencleaner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Shows the picked image and, on Save, crops its largest centred region of the asked aspect,
 * scales it to outputX by outputY and returns the saved PNG's path under "data". Result 33 means
 * the image is too big for memory, 44 that it could not be read.
 */
public class CropImage extends Activity {

	private static final String TAG = CropImage.class.getCanonicalName();
	public static final int RESULT_OUT_OF_MEMORY = 33;
	public static final int RESULT_IMAGE_ERROR = 44;

	/**
	 * Decoded once in onCreate and read by save; it stays null when reading fails, which ends the
	 * activity before the buttons are wired.
	 */
	private Bitmap bitmap;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.cropimage);
		// OutOfMemoryError is not an Exception, so it needs its own catch. Any other read failure
		// is only logged and surfaces as a null bitmap below.
		try {
			Uri uri = getIntent().getParcelableExtra("image-path");
			InputStream in = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (OutOfMemoryError e) {
			finishWith(RESULT_OUT_OF_MEMORY, null);
			return;
		} catch (Exception e) {
			Log.w(TAG, "Cannot read the image", e);
		}
		// Covers both a thrown read error and a stream that BitmapFactory could not decode, each
		// reported as 44.
		if (bitmap == null) {
			finishWith(RESULT_IMAGE_ERROR, null);
			return;
		}
		((ImageView) findViewById(R.id.image)).setImageBitmap(bitmap);
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
		findViewById(R.id.discard).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finishWith(RESULT_CANCELED, null);
			}
		});
	}

	private void save() {
		Intent extras = getIntent();
		// Missing extras fall back in a chain: the output size falls back to the image size, and
		// the aspect to the output size. With no extras at all, the whole image is saved at its
		// own size.
		int outputX = extras.getIntExtra("outputX", bitmap.getWidth());
		int outputY = extras.getIntExtra("outputY", bitmap.getHeight());
		int aspectX = extras.getIntExtra("aspectX", outputX);
		int aspectY = extras.getIntExtra("aspectY", outputY);
		try {
			// The widest region of aspectX:aspectY that fits, centred; no aspect keeps the whole image.
			int width = bitmap.getWidth();
			// The long product keeps width * aspectY from overflowing int. For a 1000x800 image
			// with aspect 9:16, height comes out as 1777, which is too tall. Height then becomes
			// 800 and width 450, cropped from x 275, y 0. When the aspect is not positive, height
			// equals the image height, so the branch below never divides by a zero aspectY.
			int height = aspectX > 0 && aspectY > 0 ? (int) ((long) width * aspectY / aspectX) : bitmap.getHeight();
			if (height > bitmap.getHeight()) {
				height = bitmap.getHeight();
				width = (int) ((long) height * aspectX / aspectY);
			}
			Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
					(bitmap.getHeight() - height) / 2, width, height);
			Bitmap scaled = outputX > 0 && outputY > 0 ? Bitmap.createScaledBitmap(cropped, outputX, outputY, true) : cropped;
			// The millisecond timestamp gives each save its own file name.
			File file = new File(getFilesDir(), "background_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Intent result = new Intent();
			result.putExtra("data", file.getAbsolutePath());
			finishWith(RESULT_OK, result);
		} catch (OutOfMemoryError e) {
			finishWith(RESULT_OUT_OF_MEMORY, null);
		} catch (Exception e) {
			Log.w(TAG, "Cannot save the image", e);
			finishWith(RESULT_IMAGE_ERROR, null);
		}
	}

	private void finishWith(int resultCode, Intent data) {
		setResult(resultCode, data);
		finish();
	}
}
