/*
 * Shared helpers for the UI layer. Some convert units and switch digits between ASCII and two
 * Unicode digit sets. Others load images with Glide, shape bitmaps, format dates and durations,
 * and inflate favourite and note rows. `callOnBackground` runs work on one shared cached thread
 * pool, which `DownloadUtil` and `ShareUtil` use for network I/O. The date formatter relies on
 * `NumberToEn` to parse digits and on `NumberToFarsi` for its output.
 */
package ir.elviro.rozbarg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.databinding.RowFavCvKoshkBinding;
import ir.elviro.rozbarg.databinding.RowFavCvSafirBinding;
import ir.elviro.rozbarg.databinding.RowFavCvTaghcheBinding;
import ir.elviro.rozbarg.databinding.RowNoteCvKoshkBinding;
import ir.elviro.rozbarg.databinding.RowNoteCvTaghcheBinding;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.IFace.FavItemActionIFace;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class UiUtils {

    private static final String FARSI_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";
    /**
     * A cached pool creates threads as tasks arrive and reuses idle ones, so tasks do not wait for
     * each other.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel. For example, 6 dp at density 1.5 is 9 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float convertPxToDp(Context context, float px) {
        // Not rounded, so the result can be fractional.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static String NumberToFarsi(String text) {
        if (text == null)
            return "";
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray())
            builder.append(c >= '0' && c <= '9' ? FARSI_DIGITS.charAt(c - '0') : c);
        return builder.toString();
    }

    public static String NumberToFarsi(int number) {
        return NumberToFarsi(String.valueOf(number));
    }

    public static String NumberToEn(String text) {
        if (text == null)
            return "";
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            int farsi = FARSI_DIGITS.indexOf(c);
            int arabic = ARABIC_DIGITS.indexOf(c);
            // Both digit sets map back by index to `'0' + index`. `FARSI_DIGITS` is checked first,
            // and other characters pass through.
            builder.append(farsi >= 0 ? (char) ('0' + farsi) : arabic >= 0 ? (char) ('0' + arabic) : c);
        }
        return builder.toString();
    }

    public static void callOnBackground(Callable callable) {
        // The `Future` from `submit` is dropped, so the caller never sees the callable's result or
        // any exception it throws.
        background.submit(callable);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Both a missing service and no active network count as not connected.
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        activity.runOnUiThread(() -> {
            View view = activity.getCurrentFocus();
            // With nothing focused, the decor view's window token is used, so the keyboard can
            // still be hidden.
            if (view == null)
                view = activity.getWindow().getDecorView();
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        });
    }

    public static boolean isAudio(String type) {
        // Compared by prefix of the lower-cased MIME type, so `Audio/MPEG` matches and null gives
        // false.
        return type != null && type.toLowerCase().startsWith("audio");
    }

    public static boolean isVideo(String type) {
        return type != null && type.toLowerCase().startsWith("video");
    }

    public static boolean isImage(String type) {
        return type != null && type.toLowerCase().startsWith("image");
    }

    public static boolean isPDF(String type) {
        // Uses `contains` rather than a prefix, so `application/pdf` matches.
        return type != null && type.toLowerCase().contains("pdf");
    }

    public static void loadAvatarImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).circleCrop().into(view);
    }

    public static void loadImageRoundCorners(Context context, ImageView view, String url) {
        // Crops first, so the 8 dp corners are cut from the cropped image and not from the source.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(dpToPx(context, 8))).into(view);
    }

    public static void loadImageSimple(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImageSq(Context context, ImageView view, String url) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void openURL(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The new-task flag lets this work from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarColor(Activity activity, int color, int navigationColor) {
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(navigationColor);
    }

    public static String toTime(long millis, int parts) {
        long seconds = millis / 1000;
        // Hours are not wrapped at 24. For example, 3,725,000 ms is 3725 s, which gives
        // `01:02:05`.
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface getBoldTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public static CharSequence getDateFormatter(Context context, String dayDate, CalenderHelper.CalenderType calenderType) {
        if (dayDate == null)
            return "";
        // Expects year/month/day separated by `/`; digits are made ASCII first so `parseInt` can
        // read them.
        String[] parts = NumberToEn(dayDate).split("/");
        // Any other number of parts returns the input unchanged except for Farsi digits.
        if (parts.length != 3)
            return NumberToFarsi(dayDate);
        try {
            int month = Integer.parseInt(parts[1].trim());
            // `ghamari` and `miladi` have their own month arrays; `shamsi` and `none` both use the
            // shamsi one.
            int array = calenderType == CalenderHelper.CalenderType.ghamari ? R.array.ghamari_month
                    : calenderType == CalenderHelper.CalenderType.miladi ? R.array.miladi_month : R.array.shamsi_month;
            String[] months = context.getResources().getStringArray(array);
            // Output order is day, month name, year. The month is 1-based in the text, so month 1
            // is index 0 in the array.
            return NumberToFarsi(Integer.parseInt(parts[2].trim()) + " " + months[month - 1] + " " + parts[0].trim());
        } catch (RuntimeException e) {
            return NumberToFarsi(dayDate);
        }
    }

    public static float getFontSize(Context context, int index) {
        // Indices 0 to 3 go from smallest to largest; any other index throws.
        int[] sizes = {R.dimen.text_size_small, R.dimen.text_size_mid, R.dimen.text_size_larg, R.dimen.text_size_xlarg};
        return convertPxToDp(context, context.getResources().getDimensionPixelSize(sizes[index]));
    }

    public static String getImageBase64(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Only bitmap drawables can be read back; anything else, including none, gives an empty
        // string.
        if (!(drawable instanceof BitmapDrawable))
            return "";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
        // `NO_WRAP` leaves out line breaks, giving one continuous string.
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap GetBitmapClippedCircle(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Path path = new Path();
        // The circle is centred with a radius of half the shorter side, so for a non-square bitmap
        // the longer side's ends are cut off.
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CCW);
        Canvas canvas = new Canvas(output);
        canvas.clipPath(path);
        // Pixels outside the clip stay transparent in the ARGB output.
        canvas.drawBitmap(bitmap, 0, 0, null);
        return output;
    }

    public static Bitmap getًroundCornerBitmap(Context context, Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float radius = dpToPx(context, 8);
        // The anti-aliased rounded rectangle acts as a mask, with a radius of 8 dp in pixels.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        // `SRC_IN` keeps the bitmap's pixels only where the mask was drawn, giving rounded,
        // smooth-edged corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static void setCustomViewFromFavs(ParentActivity activity, FrameLayout frame, Fav fav, FavItemActionIFace actionIFace) {
        // Clears the frame first, so calling this again for a recycled frame replaces the old row
        // instead of stacking rows.
        frame.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        String title = titleOf(fav.getData());
        View root;
        View delete;
        // `Taghche` and `Safir` types get their own layouts; any other type uses the `Koshk` row.
        if (fav.getType() == ExtraItemType.Taghche.value) {
            RowFavCvTaghcheBinding binding = RowFavCvTaghcheBinding.inflate(inflater, frame, false);
            binding.monasebat.setText(title);
            root = binding.getRoot();
            delete = binding.imgDelete;
        } else if (fav.getType() == ExtraItemType.Safir.value) {
            RowFavCvSafirBinding binding = RowFavCvSafirBinding.inflate(inflater, frame, false);
            binding.title.setText(title);
            binding.lessonView.setVisibility(View.GONE);
            root = binding.getRoot();
            delete = binding.imgDelete;
        } else {
            RowFavCvKoshkBinding binding = RowFavCvKoshkBinding.inflate(inflater, frame, false);
            binding.title.setText(title);
            root = binding.getRoot();
            delete = binding.imgDelete;
        }
        // Tapping the row opens the favourite and the delete icon removes it; both pass the same
        // `Fav` back.
        root.setOnClickListener(v -> actionIFace.openItem(fav));
        delete.setOnClickListener(v -> actionIFace.deleteItem(fav));
        frame.addView(root);
    }

    public static void setCustomViewFromNotes(ParentActivity activity, FrameLayout frame, Note note) {
        // Old content is removed first, as for favourites.
        frame.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        String title = titleOf(note.getData());
        if (note.getType() == ExtraItemType.Taghche.value) {
            RowNoteCvTaghcheBinding binding = RowNoteCvTaghcheBinding.inflate(inflater, frame, false);
            binding.title.setText(title);
            // Only the `Taghche` note row shows the note's own title, as its description.
            binding.desc.setText(note.getTitle());
            frame.addView(binding.getRoot());
        } else {
            RowNoteCvKoshkBinding binding = RowNoteCvKoshkBinding.inflate(inflater, frame, false);
            binding.title.setText(title);
            frame.addView(binding.getRoot());
        }
    }

    private static String titleOf(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // Uses `title` if present, then `name`, then the raw data.
            return object.has("title") ? object.getString("title") : object.optString("name", data);
        } catch (Exception e) {
            return data;
        }
    }
}
