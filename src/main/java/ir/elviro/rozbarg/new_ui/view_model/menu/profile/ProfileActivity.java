/*
 * Shows the user's profile from stored preferences and lets them change their name and avatar.
 * Picking a new image takes two activity-result steps: the gallery result is resolved to a file
 * path and handed to the UCrop cropper, then the crop result is scaled, clipped to a circle and
 * shown in the avatar view. Saving sends the current name and the avatar view's image, encoded as
 * Base64, to the profile web service. It then stores the name and any returned image locally
 * before closing.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.profile;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MediatorLiveData;

import com.yalantis.ucrop.UCrop;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.UiUtils;

import java.io.File;

import org.json.JSONArray;

public class ProfileActivity extends ParentActivity {

    /**
     * Request code checked in onActivityResult to recognise a gallery pick result.
     */
    public static final int RESULT_LOAD_IMG = 123;

    ProgressBar progress;
    EditTextEx name;
    AppCompatImageView camera;
    AppCompatImageView avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), 1);
        // Lets content draw beneath a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_profile);

        initView();
        setUniversalMediaPlayer();
    }

    private void initView() {
        progress = findViewById(R.id.progress);
        camera = findViewById(R.id.camera);
        avatar = findViewById(R.id.avatar);
        UiUtils.loadAvatarImage(this, avatar, PrefManager.getInstance(this).getImage());
        name = findViewById(R.id.name);
        name.setText(PrefManager.getInstance(this).getName());
        TextViewEx phone = findViewById(R.id.phone_number);
        phone.setText(PrefManager.getInstance(this).getNumber());

        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.save).setOnClickListener(view -> {
            // Save is hidden and the progress bar shown for the length of the request; both are
            // restored when a response arrives.
            findViewById(R.id.save).setVisibility(View.GONE);
            findViewById(R.id.progress).setVisibility(View.VISIBLE);

            MediatorLiveData liveData = new MediatorLiveData<>();
            // The avatar is encoded from whatever the view currently shows, so a freshly cropped
            // image is what gets uploaded.
            WebServiceCaller.getInstance(this).call(WebService.getInstance(getContext()).updateProfile(name.getText().toString(), UiUtils.getImageBase64(avatar)), liveData, true);
            liveData.observe(this, apiData -> {
                findViewById(R.id.save).setVisibility(View.VISIBLE);
                findViewById(R.id.progress).setVisibility(View.GONE);
                // The name is stored on any response. The image URL is replaced only when the
                // reply is a JSON array whose first element is an object, and a missing image key
                // keeps the stored value.
                PrefManager.getInstance(this).setName(name.getText().toString());
                if (apiData instanceof JSONArray && ((JSONArray) apiData).optJSONObject(0) != null)
                    PrefManager.getInstance(this).setImage(((JSONArray) apiData).optJSONObject(0).optString("image", PrefManager.getInstance(this).getImage()));
                finish();
            });
        });
        camera.setOnClickListener(view -> DialogHelper.showChangeProfileImageBottomSheet(this));

        findViewById(R.id.logout).setOnClickListener(view -> DialogHelper.showExitBottomSheet(this));

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and any exception in either step ends in the
        // pick-error snackbar.
        if (resultCode == RESULT_OK) {
            try {
                //Get Image real path
                if (requestCode == RESULT_LOAD_IMG) {
                    Uri selectedImage = data.getData();

                    // The gallery URI is mapped to a file path through the MediaStore data column
                    // of the first row.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    String picturePath;
                    try {
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }

                    //Start CROP
                    Uri source = null;
                    // Below API 24 a plain file URI is passed to the cropper; from 24 on, the file
                    // is shared through a FileProvider whose authority is the package name plus
                    // .provider.
                    if (Build.VERSION.SDK_INT < 24)
                        source = Uri.fromFile(new File(picturePath));
                    else
                        source = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(picturePath));
                    new File(getCacheDir(), "img" + ".jpg").delete();

                    // Crops to a square no larger than 256 by 256 and writes the result into the
                    // cache directory; UCrop reports back through onActivityResult with
                    // REQUEST_CROP.
                    UCrop.of(source, Uri.fromFile(new File(getCacheDir(), "img.png")))
                            .withAspectRatio(16.0F, 16.0F)
                            .withMaxResultSize(256, 256)
                            .start(this);
                }
                //CROP successfully
                else if (requestCode == UCrop.REQUEST_CROP) {
                    final Uri resultUri = UCrop.getOutput(data);
                    String path = resultUri.getPath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // The crop is decoded at full colour, then scaled to exactly 256 by 256 before
                    // circular clipping, so a smaller crop is enlarged.
                    final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    int width = 256;
                    int height = 256;
                    final Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    avatar.setImageBitmap(UiUtils.GetBitmapClippedCircle(bitmap1));
                }
            } catch (Exception e) {
                e.printStackTrace();
                showSnackBar(getResources().getString(R.string.pick_image_error));
            }
        }
    }

    @Override
    public void setUniversalMediaPlayer() {

    }
}
