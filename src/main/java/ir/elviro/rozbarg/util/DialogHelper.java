/*
 * Builds and shows the app's modal UI: centered plain dialogs sized to 90% of the screen width,
 * and Material bottom sheets for confirmations, note and folder editing, update and retry prompts,
 * and logout. Each method creates a new dialog on every call, wires its buttons to dismiss it and
 * then report the choice, and shows it at once; no state is kept between calls. Choices are
 * reported through an OperationListener, a SelectedListener or a MutableLiveData, depending on the
 * method. The bottom sheets built here from BottomSheetDialog share one pattern: on show they
 * force the Material design_bottom_sheet container to the expanded state, and on dismiss they
 * remove that container's children. Fragment-based sheets are instead handed to the activity's
 * support FragmentManager.
 */
package ir.elviro.rozbarg.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.LivesItem;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.iface.OperationListener;
import ir.elviro.rozbarg.model.ItemBaseModel;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.common.CommentModel;
import ir.elviro.rozbarg.new_ui.view_model.login.LoginActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.adapter.SelectedListener;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.model.FavFolderItem;
import ir.elviro.rozbarg.new_ui.view_model.menu.profile.ProfileActivity;
import ir.elviro.rozbarg.new_ui.view_model.sound_player.SoundPlayerBottomSheet;
import ir.elviro.rozbarg.new_ui.widget.comments.ShowCommentsBottomSheet;
import ir.elviro.rozbarg.new_ui.widget.fav_note.AddFavFolderView;
import ir.elviro.rozbarg.new_ui.widget.fav_note.AddUpdateNoteView;
import ir.elviro.rozbarg.new_ui.widget.fav_note.ShowFavFolderBottomSheet;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

/**
 * Holds only static methods and no fields, so callers never create an instance.
 */
public class DialogHelper {

    /**
     * Shows a message dialog whose body is parsed as HTML. Both desc and title must be non-null
     * because their length() is read. The dialog from getDialog cannot be cancelled, so the reset
     * button is the only way to close it. That button dismisses first and then calls the listener,
     * if there is one.
     */
    public static void showTitleDialog(final Activity activity, String desc, String title, ClickIFace listener) {

        final Dialog dialog = getDialog(activity);
        // Bodies longer than 300 characters get the scrolling layout. For example, 301 characters
        // select dialog_message_scrool, while exactly 300 characters keep dialog_message.
        dialog.setContentView((desc.length() > 300) ? R.layout.dialog_message_scrool : R.layout.dialog_message);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        // The width is 90% of the display width in pixels, truncated by the int cast. For example,
        // 1080 px gives 972 px. The root view's params are replaced outright, so any width set in
        // the layout is ignored.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.root).setLayoutParams(layoutParams);

        TextViewEx titleText = dialog.findViewById(R.id.p_title);
        // An empty title leaves whatever text the layout gives p_title.
        if (title.length() > 0)
            titleText.setText(title);
        TextViewEx textView = dialog.findViewById(R.id.update_title);
        textView.setText(fromHtml(desc));

        // Dismissing before the callback means the dialog is already closing if the listener opens
        // another screen or dialog.
        dialog.findViewById(R.id.reset).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null)
                listener.click();
        });

        dialog.show();
    }

    @SuppressWarnings("deprecation")
    private static Spanned fromHtml(String desc) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY);
        } else
            return Html.fromHtml(desc);
    }

    /**
     * Shows a dialog listing one tappable row per link of the live item, in list order. Tapping a
     * row opens that link but leaves the dialog open, so only the close button dismisses it. An
     * empty link list leaves just the close button.
     */
    public static void showLiveDialog(final Activity activity, LivesItem liveItem) {

        final Dialog dialog = getDialog(activity);
        dialog.setContentView(R.layout.dialog_lives);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.root).setLayoutParams(layoutParams);

        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());

        LinearLayout list = dialog.findViewById(R.id.list);
        for (int i = 0; i < liveItem.getLinksItems().size(); i++) {
            // Rows are built in code. Each row is 48dp high with 10dp of side padding, and its
            // text is right-aligned and vertically centered.
            TextViewEx textView = new TextViewEx(activity);
            textView.setHeight(UiUtils.dpToPx(activity, 48));
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            textView.setTextColor(activity.getResources().getColor(R.color.text_color));
            textView.setTextSize(16);
            textView.setText(liveItem.getLinksItems().get(i).getTitle());
            textView.setPadding(UiUtils.dpToPx(activity, 10), 0, UiUtils.dpToPx(activity, 10), 0);
            // The loop counter changes each pass, so it is copied into an effectively final local
            // that the click lambda can capture.
            int index = i;
            textView.setOnClickListener(view -> UiUtils.openURL(activity, liveItem.getLinksItems().get(index).getLink()));
            list.addView(textView);
        }

        dialog.show();
    }

    /**
     * Shared base for the plain dialogs. The title feature is removed here, before callers call
     * setContentView, because requestWindowFeature has to run before content is set.
     */
    private static Dialog getDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background only the layout's own background shows instead of the
        // default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close the dialog, so every plain dialog needs
        // its own button that calls dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Wraps an AddUpdateNoteView in a bottom sheet. When the view reports completion, the caller's
     * listener receives true and only then is the sheet dismissed. operationListener must be
     * non-null, because it is called without a check.
     */
    public static void showAddUpdateNoteBottomSheet(ParentActivity activity, ItemBaseModel itemBaseModel, ExtraItemType extraItemType, Note note, OperationListener operationListener) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);

        // On dismiss, the content is detached from the Material container that holds it. The same
        // line appears in each BottomSheetDialog built here.
        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        AddUpdateNoteView addUpdateNoteView = new AddUpdateNoteView(activity);
        addUpdateNoteView.setData(itemBaseModel, extraItemType, note, o -> {
            operationListener.onOperationComplete(true);
            sheetDialog.dismiss();
        });
        sheetDialog.setContentView(addUpdateNoteView);

        // The sheet is expanded once it is shown, so the whole content appears instead of only the
        // peek height. This has to wait for show because the container exists only then.
        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Confirmation sheet for deleting a note. Delete reports true, while back and close report
     * null, and each button dismisses before it calls the listener. Swiping the sheet away or
     * tapping outside it dismisses it without calling the listener.
     */
    public static void showDeleteNoteBottomSheet(Context context, OperationListener listener) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(context, R.layout.cv_note_delete, null);
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(true);
        });

        view.findViewById(R.id.back).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(null);
        });
        view.findViewById(R.id.close).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(null);
        });

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Same flow as the note confirmation, but it inflates cv_fav_delete. Delete reports true and
     * back or close report null.
     */
    public static void showDeleteFavBottomSheet(Context context, OperationListener listener) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(context, R.layout.cv_fav_delete, null);
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(true);
        });

        view.findViewById(R.id.back).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(null);
        });
        view.findViewById(R.id.close).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(null);
        });

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Asks whether to resume media playback. Resume and back both report true. Back first stores
     * position 0 for this id, so the caller can tell the two apart only by reading the saved
     * position. Close reports null. Unlike the delete sheets, the resume and back buttons call the
     * listener before dismissing.
     */
    public static void showResumMediaBottomSheet(Context context, String id, OperationListener listener) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(context, R.layout.cv_resume_media, null);
        view.findViewById(R.id.resume).setOnClickListener(v -> {
            listener.onOperationComplete(true);
            sheetDialog.dismiss();
        });

        view.findViewById(R.id.back).setOnClickListener(v -> {
            // Resetting the stored position to 0 makes playback start from the beginning.
            PrefManager.getInstance(context).setMediaPos(id, 0);
            listener.onOperationComplete(true);
            sheetDialog.dismiss();
        });
        view.findViewById(R.id.close).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(null);
        });

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Passes an empty description, which makes the sheet show the default delete_dialog_all_title
     * text.
     */
    public static void showDeleteBottomSheet(Context context, OperationListener listener) {
        showDeleteBottomSheet(context, listener, "");
    }

    /**
     * Generic delete confirmation that reuses the cv_fav_delete layout with a custom title. desc
     * must be non-null, because its length() is read. Delete reports true, and back or close
     * report null.
     */
    public static void showDeleteBottomSheet(Context context, OperationListener listener, String desc) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(context, R.layout.cv_fav_delete, null);

        // An empty desc falls back to a string resource. Any other value, including plain
        // whitespace, is shown as it is.
        if (desc.length() == 0)
            ((TextViewEx) view.findViewById(R.id.page_title)).setText(context.getString(R.string.delete_dialog_all_title));
        else
            ((TextViewEx) view.findViewById(R.id.page_title)).setText(desc);

        view.findViewById(R.id.delete).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(true);
        });

        view.findViewById(R.id.back).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(null);
        });
        view.findViewById(R.id.close).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onOperationComplete(null);
        });

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Options sheet for one favourites folder. Delete and edit dismiss the sheet and then pass the
     * same FavFolderItem to the matching SelectedListener method. Back and close only dismiss, so
     * the listener hears nothing on cancel.
     */
    public static void showFavFolderOptionsBottomSheet(Context context, SelectedListener listener, FavFolderItem itemBase) {

        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(context, R.layout.cv_fav_folder_options, null);

        view.findViewById(R.id.delete).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onItemDeleteListener(itemBase);
        });

        view.findViewById(R.id.edit).setOnClickListener(v -> {
            sheetDialog.dismiss();
            listener.onItemEditListener(itemBase);
        });

        view.findViewById(R.id.back).setOnClickListener(v -> sheetDialog.dismiss());
        view.findViewById(R.id.close).setOnClickListener(v -> sheetDialog.dismiss());

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Shows a channel description as HTML. API 24 and above use compact mode, which puts less
     * spacing between block elements than the legacy mode used by fromHtml above.
     */
    public static void showChannelDescBottomSheet(Context context, String desc) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(context, R.layout.cv_channel_detail, null);

        view.findViewById(R.id.close).setOnClickListener(v -> sheetDialog.dismiss());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            ((TextViewEx) view.findViewById(R.id.text)).setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        else
            ((TextViewEx) view.findViewById(R.id.text)).setText(Html.fromHtml(desc));

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Prompts for an app update. The update button opens a fixed web address and does not dismiss
     * the sheet. In the default mode, back and close dismiss it.
     */
    public static void showUpdateBottomSheet(ParentActivity activity, boolean force) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(activity, R.layout.cv_update_bottomsheet, null);

        // The sheet stays up after the address is opened, so a forced prompt is still there when
        // the user comes back.
        view.findViewById(R.id.update).setOnClickListener(v ->
                UiUtils.openURL(activity, "https://cafebazaar.ir/app/ir.elviro.rozbarg"));

        view.findViewById(R.id.close).setOnClickListener(v -> sheetDialog.dismiss());

        view.findViewById(R.id.back).setOnClickListener(v -> sheetDialog.dismiss());

        // Forced mode hides back and close and blocks the back key, outside taps and
        // swipe-to-dismiss. The update button then becomes the only action, and the sheet cannot
        // be closed. The message is also swapped for the forced-update text.
        if (force) {
            view.findViewById(R.id.back).setVisibility(View.GONE);
            view.findViewById(R.id.close).setVisibility(View.GONE);
            sheetDialog.setCancelable(false);
            sheetDialog.setCanceledOnTouchOutside(false);

            ((TextViewEx) view.findViewById(R.id.message)).setText(activity.getString(R.string.new_ver_desc_force));
        }

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Retry prompt that reports through LiveData rather than a callback. Try again posts true,
     * while close and back post false. postValue hands the value to observers on the main thread.
     * Dismissing by swipe or outside tap posts nothing, so observers wait for a value that never
     * comes.
     */
    public static void showTryAgainBottomSheet(ParentActivity activity, MutableLiveData<Boolean> result) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(activity, R.layout.cv_tryagin_bottomsheet, null);

        view.findViewById(R.id.try_again).setOnClickListener(v -> {
            sheetDialog.dismiss();
            result.postValue(true);
        });

        view.findViewById(R.id.close).setOnClickListener(v -> {
            sheetDialog.dismiss();
            result.postValue(false);
        });

        view.findViewById(R.id.back).setOnClickListener(v -> {
            sheetDialog.dismiss();
            result.postValue(false);
        });

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Wraps an AddFavFolderView set up to create a folder of the given item type. Whatever object
     * the view reports is forwarded to the listener after the sheet is dismissed. A null listener
     * is allowed.
     */
    public static void showAddFavFolderBottomSheet(ParentActivity activity, OperationListener operationListener, ExtraItemType itemType) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        AddFavFolderView addFavFolderView = new AddFavFolderView(activity);
        addFavFolderView.setData(o -> {
            sheetDialog.dismiss();
            if (operationListener != null)
                operationListener.onOperationComplete(o);
        }, itemType);
        sheetDialog.setContentView(addFavFolderView);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Same flow as showAddFavFolderBottomSheet, but the view is given an existing Fav to edit
     * instead of an item type.
     */
    public static void showEditFavFolderBottomSheet(ParentActivity activity, OperationListener operationListener, Fav fav) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());
        AddFavFolderView addFavFolderView = new AddFavFolderView(activity);
        addFavFolderView.setData(o -> {
            sheetDialog.dismiss();
            if (operationListener != null)
                operationListener.onOperationComplete(o);
        }, fav);
        sheetDialog.setContentView(addFavFolderView);
        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * The folder picker is a fragment-based sheet. It is shown through the activity's support
     * FragmentManager, tagged with its class name, and manages its own dismissal and callback.
     */
    public static void showSelectFavFolderBottomSheet(ParentActivity activity, ItemBaseModel itemBaseModel, OperationListener listener, ExtraItemType item) {
        ShowFavFolderBottomSheet sheetDialog =
                new ShowFavFolderBottomSheet(activity, itemBaseModel, listener, item);
        sheetDialog.show(activity.getSupportFragmentManager(), sheetDialog.getClass().getName());
    }

    /**
     * Comment threads are handed to a fragment sheet in the same way. The activity is used only
     * for its FragmentManager.
     */
    public static void showCommentBottomSheet(ParentActivity activity, ItemBaseModel itemBaseModel, CommentModel commentModel, ExtraItemType extraItemType, OperationListener operationListener) {
        ShowCommentsBottomSheet showCommentsBottomSheet =
                new ShowCommentsBottomSheet(itemBaseModel, commentModel, extraItemType, operationListener);
        showCommentsBottomSheet.show(activity.getSupportFragmentManager(), showCommentsBottomSheet.getClass().getName());
    }

    /**
     * Opens the sound player sheet bound to the activity's current player instance.
     */
    public static void showSoundPlayerBottomSheet(ParentActivity activity) {
        SoundPlayerBottomSheet soundPlayerBottomSheet = new SoundPlayerBottomSheet(activity, activity.getPlayer(), true);
        soundPlayerBottomSheet.show(activity.getSupportFragmentManager(), soundPlayerBottomSheet.getClass().getName());
    }

    /**
     * Sheet of profile image actions. The delete button only dismisses the sheet.
     */
    public static void showChangeProfileImageBottomSheet(ParentActivity activity) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);

        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());

        View view = View.inflate(activity, R.layout.cv_edit_image_bottomsheet, null);

        view.findViewById(R.id.delete).setOnClickListener(v -> {
            sheetDialog.dismiss();
        });

        view.findViewById(R.id.close).setOnClickListener(v -> sheetDialog.dismiss());

        // The gallery action dismisses the sheet and starts the activity's image chooser for a
        // result. The result returns to the activity under the ProfileActivity.RESULT_LOAD_IMG
        // request code.
        view.findViewById(R.id.gallery).setOnClickListener(v -> {
            sheetDialog.dismiss();
            activity.startActivityForResult(activity.getPickImageChooserIntent(), ProfileActivity.RESULT_LOAD_IMG);
        });

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }

    /**
     * Logout confirmation. Exit clears the stored name, token and image to empty strings, then
     * restarts at the login screen. Close and back only dismiss.
     */
    public static void showExitBottomSheet(ParentActivity activity) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
        sheetDialog.setOnDismissListener(dialog -> ((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.cv_logout_bottomsheet, null);
        view.findViewById(R.id.exit).setOnClickListener(v -> {
            sheetDialog.dismiss();
            PrefManager.getInstance(activity).setName("");
            PrefManager.getInstance(activity).setToken("");
            PrefManager.getInstance(activity).setImage("");
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK discards the whole back stack. After logout, the
            // back key cannot return to a signed-in screen, and finish() also ends the current
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        });

        view.findViewById(R.id.close).setOnClickListener(v -> sheetDialog.dismiss());

        view.findViewById(R.id.back).setOnClickListener(v -> sheetDialog.dismiss());

        sheetDialog.setContentView(view);

        sheetDialog.setOnShowListener(dialog -> {
            BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        sheetDialog.show();
    }
}
