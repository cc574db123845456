/*
 * One shared instance carries state across two calls. corpImage records the destination and size
 * and starts the system picker from the activity given to initData. Later, onActivityResult must
 * be handed the activity's results; it reads those fields back to decode, shrink and write the
 * pick. initData has to run first, because both calls use its activity and listener.
 */
package com.telnovo.shotpic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture, scales it to fit a square of the given size and saves it as a
 * PNG. The result arrives through onActivityResult, which the activity hands on.
 */
public class SavePictures {
	public static final int REQUEST_PICK = 0x5701;
	private static final SavePictures instance = new SavePictures();
	private Activity activity;
	private SavePicListener listener;
	private String savePath;
	private String filepath;
	private int size;

	public static SavePictures getInstance() {
		return instance;
	}

	public void initData(Activity activity, SavePicListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void corpImage(String savePath, String filepath, String size) {
		this.savePath = savePath;
		this.filepath = filepath;
		// A non-numeric size throws here, before any picker is started.
		this.size = Integer.parseInt(size);
		Intent pick = new Intent(Intent.ACTION_PICK);
		pick.setType("image/*");
		activity.startActivityForResult(pick, REQUEST_PICK);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_PICK) {
			return;
		}
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			listener.status(-1, "cancelled");
			return;
		}
		try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
			Bitmap picked = BitmapFactory.decodeStream(in);
			if (picked == null) {
				listener.status(-1, "not a picture");
				return;
			}
			// The longer side is brought down to size, and pictures already within it keep their
			// size. A 400x200 pick with size 100 gives scale 0.25 and a 100x50 result. A size of 0
			// still yields 1x1, through the Math.max(1, ...) guards.
			float scale = Math.min(1f, (float) size / Math.max(picked.getWidth(), picked.getHeight()));
			Bitmap scaled = Bitmap.createScaledBitmap(picked, Math.max(1, Math.round(picked.getWidth() * scale)),
					Math.max(1, Math.round(picked.getHeight() * scale)), true);
			// The two strings are joined with no separator, so savePath must end with one.
			File file = new File(savePath + filepath);
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			listener.status(0, file.getAbsolutePath());
		} catch (Exception e) {
			listener.status(-1, e.toString());
		}
	}
}
