/*
 * Robolectric tests for the side-menu screens (notes, favourites, profile, about and settings) and
 * the static helpers that LoginJobsTest also uses. until advances the main looper in small steps,
 * and next builds whichever activity the last one started. shown, find, row and tap locate views
 * by their visible text. note, folder and item insert rows straight through the Database DAO; each
 * data test seeds its rows before building the screen. tab, folders and favs rebuild the count
 * labels in Farsi digits, so assertions compare exact strings.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.model.SubjectModel;
import ir.elviro.rozbarg.model.UpdateResult;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.FavsActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.NotesActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.about.AboutActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.profile.ProfileActivity;
import ir.elviro.rozbarg.new_ui.view_model.setting.SettingActivity;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.UiUtils;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MenuJobsTest extends ServerTest {

    /**
     * The Robolectric application context, used for resources, PrefManager and Database
     * throughout.
     */
    public static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper, moving its clock on, until the condition holds (10 s limit). */
    public static void until(BooleanSupplier condition) {
        // Each poll first idles 50 ms of main-looper time so posted and delayed main-thread work
        // runs; without this, results delivered to the main thread would never arrive.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * setup drives the activity through create, start and resume, so its views exist and start-up
     * loading has been posted.
     */
    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps side-menu item i of the launcher and builds the screen it opens. */
    static Activity fromMenu(HomeActivity home, int i) {
        ((ViewGroup) home.getWindow().getDecorView().findViewById(R.id.menu_items)).getChildAt(i).performClick();
        // Collects the screen that the tapped menu item started.
        return next(home);
    }

    /**
     * Idles 300 ms so that a posted or delayed startActivity fires, then takes the next started
     * intent from the shadow. If nothing was started, that intent is null and the call below
     * throws.
     */
    public static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The target class is loaded by name, and the activity is built with the same intent
            // so that its extras reach it.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * List.contains in callers compares whole strings, so a label must match exactly; a partial
     * match needs a stream with String.contains.
     */
    public static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first, in child order, it returns the first TextView whose whole text equals the
     * argument and that isShown, which excludes views with a hidden ancestor. It returns null when
     * nothing matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown())
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null)
                    return v;
            }
        return null;
    }

    /** The list row (a RecyclerView child) that shows the text. */
    static View row(Activity activity, String text) {
        // Climbs from the matched text up to the direct child of a RecyclerView. A missing text
        // leaves v null and the loop throws.
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView))
            v = (View) v.getParent();
        return v;
    }

    /** Taps the view, or the nearest parent that takes taps. */
    static void tap(View v) {
        // Walks up to the first ancestor with a click listener, so a plain label inside a
        // clickable row still opens what the row opens.
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
    }

    /** A user's long press: down, held past the long-press time, then up. */
    static void longPress(View v) {
        // Press at (1,1), then idle past the long-press timeout plus 100 ms so the pending
        // long-press callback fires while still pressed. Release and idle to run whatever the
        // callback posted.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog sheet() {
        // The newest dialog created, even one that has since been dismissed; callers check
        // isShowing where that matters.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * resID and note text are both text, the title is "t-" + text, and the data JSON title is "s-"
     * + text. Status 1 is a live note; the count test shows that status 0 notes are neither listed
     * nor counted.
     */
    static Note note(ExtraItemType type, String text, int status) {
        Note note = new Note();
        note.setResID(text);
        note.setData("{\"title\":\"s-" + text + "\"}");
        note.setTitle("t-" + text);
        note.setNote(text);
        note.setType(type.value);
        note.setStatus(status);
        Database.getInstance(ctx()).DaoAccess().insertNote(note);
        return note;
    }

    /**
     * A folder is a Fav with a type, its name in data and no parent.
     */
    static Fav folder(ExtraItemType type, String name) {
        Fav fav = new Fav();
        fav.setType(type.value);
        fav.setData(name);
        fav.setColor(ctx().getResources().getColor(R.color.folder_color2));
        Database.getInstance(ctx()).DaoAccess().insertFav(fav);
        return fav;
    }

    /** An item saved into a folder the way the detail screens of the first commit do: no type. */
    static Fav item(Fav folder, String id, int status) {
        Fav fav = new Fav();
        // Links to the folder through folder.getID(), so this relies on the ID being set once the
        // folder is inserted. The data title "item " + id is the text the list shows.
        fav.setParentID(folder.getID());
        fav.setResID(id);
        fav.setData("{\"id\":\"" + id + "\",\"title\":\"item " + id + "\"}");
        fav.setStatus(status);
        Database.getInstance(ctx()).DaoAccess().insertFav(fav);
        return fav;
    }

    /**
     * For example, tab(R.string.fp_f2, 1) gives that label followed by " (" + the Farsi 1 + ")",
     * matching the tab text exactly.
     */
    static String tab(int name, int count) {
        return ctx().getString(name) + " (" + UiUtils.NumberToFarsi(count) + ")";
    }

    /**
     * For example, folders(2) is the Farsi 2, a space, and then the folder string.
     */
    static String folders(int n) {
        return UiUtils.NumberToFarsi(n) + " " + ctx().getString(R.string.folder);
    }

    static String favs(int n) {
        return UiUtils.NumberToFarsi(n) + " " + ctx().getString(R.string.fav);
    }

    @Test
    public void notesJobWriteShowEditDelete() {
        HomeActivity home = home();
        SubjectModel subject = new SubjectModel();
        subject.setId("1");
        subject.setTitle("روز درخت");
        DialogHelper.showAddUpdateNoteBottomSheet(home, subject, ExtraItemType.Taghche, null, o -> {
        });
        Dialog add = sheet();
        EditText text = add.findViewById(R.id.edt_note_text);
        add.findViewById(R.id.save).performClick();
        assertEquals(ctx().getString(R.string.note_empty), text.getError().toString());
        ((EditText) add.findViewById(R.id.edt_note_title)).setText("کاشت");
        text.setText("دو نهال");
        add.findViewById(R.id.save).performClick();
        until(() -> !add.isShowing());

        // Menu item 0 opens notes, and the saved note shows with its title and the subject title
        // under a Taghche tab count of 1.
        NotesActivity notes = (NotesActivity) fromMenu(home, 0);
        until(() -> shown(notes).contains("دو نهال"));
        assertTrue(shown(notes).containsAll(List.of(tab(R.string.fp_f2, 1), tab(R.string.fp_f1, 0), "کاشت", "روز درخت")));

        // Tapping a row opens an in-screen detail whose edit and save update the text at once;
        // back then shows the edited text in the list.
        row(notes, "دو نهال").performClick();
        notes.findViewById(R.id.img_edit).performClick();
        ((EditText) notes.findViewById(R.id.edt_note_text)).setText("سه نهال");
        notes.findViewById(R.id.save).performClick();
        assertTrue(shown(notes).contains("سه نهال"));
        notes.onBackPressed();
        until(() -> shown(notes).contains("سه نهال"));

        // The row's option button opens a sheet, and confirming delete drops the tab count to 0.
        row(notes, "سه نهال").findViewById(R.id.option).performClick();
        sheet().findViewById(R.id.delete).performClick();
        until(() -> shown(notes).contains(tab(R.string.fp_f2, 0)));
        assertFalse(shown(notes).contains("سه نهال"));
    }

    @Test
    public void notesCountPerTypeAndTabsShowOnlyTheirType() {
        // Counts are per type and skip status 0: Taghche has three notes but one deleted, so 2;
        // Safir 1; Koshk 1. The tab at index 1 lists only the Safir note c.
        note(ExtraItemType.Taghche, "a", 1);
        note(ExtraItemType.Taghche, "b", 1);
        note(ExtraItemType.Taghche, "gone", 0);
        note(ExtraItemType.Safir, "c", 1);
        note(ExtraItemType.Koshk, "d", 1);
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        until(() -> shown(notes).containsAll(List.of(tab(R.string.fp_f2, 2), tab(R.string.fp_f1, 1), tab(R.string.fp_f3, 1), "a", "b")));
        assertFalse(shown(notes).containsAll(List.of("c", "gone")));

        ((com.google.android.material.tabs.TabLayout) notes.findViewById(R.id.tab_layout)).getTabAt(1).select();
        until(() -> shown(notes).contains("c"));
        assertFalse(shown(notes).contains("a") || shown(notes).contains("d"));
        // This time the delete goes through the detail's img_delete and the confirming sheet;
        // Safir falls to 0 and Taghche stays at 2.
        row(notes, "c").performClick();
        notes.findViewById(R.id.img_delete).performClick();
        sheet().findViewById(R.id.delete).performClick();
        until(() -> shown(notes).contains(tab(R.string.fp_f1, 0)));
        assertTrue(shown(notes).contains(tab(R.string.fp_f2, 2)));
        assertFalse(shown(notes).contains("c"));
    }

    @Test
    public void favouritesJobFolderThenItemThenOpen() {
        HomeActivity home = home();
        // The array carries the created folder out of the callback, because the lambda can only
        // capture an effectively final local.
        Fav[] made = new Fav[1];
        DialogHelper.showAddFavFolderBottomSheet(home, o -> made[0] = (Fav) o, ExtraItemType.Taghche);
        Dialog add = sheet();
        EditText name = add.findViewById(R.id.folder_name_edit);
        add.findViewById(R.id.save).performClick();
        // An empty name sets folder_name_empty as the field error; a filled name saves and reports
        // the new Fav.
        assertEquals(ctx().getString(R.string.folder_name_empty), name.getError().toString());
        name.setText("مطالعه");
        add.findViewById(R.id.save).performClick();
        until(() -> made[0] != null);
        item(made[0], "7", 1);

        // Menu item 1 opens favourites, whose summary shows one folder and one item. The Taghche
        // card then lists the folder with its item count, the whole label converted to Farsi
        // digits.
        FavsActivity favs = (FavsActivity) fromMenu(home, 1);
        until(() -> shown(favs).containsAll(List.of(folders(1), favs(1))));
        favs.findViewById(R.id.taghche_card).performClick();
        until(() -> shown(favs).contains("مطالعه"));
        assertTrue(shown(favs).contains(UiUtils.NumberToFarsi(ctx().getString(R.string.include) + " 1 " + ctx().getString(R.string.fish_))));
        row(favs, "مطالعه").performClick();
        until(() -> shown(favs).contains("item 7"));
        // The item title is bound to the monasebat view. Tapping it opens FishDetailActivity with
        // the id from the item JSON; the regex strips the package from the class name.
        assertEquals(R.id.monasebat, find(favs.getWindow().getDecorView(), "item 7").getId());
        tap(find(favs.getWindow().getDecorView(), "item 7"));
        Intent open = shadowOf(favs).getNextStartedActivity();
        assertEquals("FishDetailActivity", open.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("7", open.getStringExtra("id"));
    }

    @Test
    public void favouriteCountsPerTypeSkipDeletedItemsAndFolders() {
        // Expected Taghche totals: folders 2 (books and empty, with old excluded by its status 0)
        // and items 2 (the status 0 item 3 is skipped). Koshk has 1 folder and 0 items; Safir has
        // no folders.
        Fav books = folder(ExtraItemType.Taghche, "books");
        item(books, "1", 1);
        item(books, "2", 1);
        item(books, "3", 0);
        item(folder(ExtraItemType.Taghche, "empty"), "4", 0);
        Fav old = folder(ExtraItemType.Taghche, "old");
        old.setStatus(0);
        Database.getInstance(ctx()).DaoAccess().updateFav(old);
        folder(ExtraItemType.Koshk, "k");
        FavsActivity favs = Robolectric.buildActivity(FavsActivity.class).setup().get();
        // The count labels fill in after loading, so the test waits for non-empty text before
        // comparing.
        until(() -> ((TextView) favs.findViewById(R.id.taghche_folder_num)).getText().length() > 0);
        assertEquals(folders(2), ((TextView) favs.findViewById(R.id.taghche_folder_num)).getText().toString());
        assertEquals(favs(2), ((TextView) favs.findViewById(R.id.taghche_fav_num)).getText().toString());
        assertEquals(folders(1), ((TextView) favs.findViewById(R.id.koshk_folder_num)).getText().toString());
        assertEquals(favs(0), ((TextView) favs.findViewById(R.id.koshk_fav_num)).getText().toString());
        assertEquals(folders(0), ((TextView) favs.findViewById(R.id.safir_folder_num)).getText().toString());
    }

    @Test
    public void folderEditRenamesAndDeleteRemovesFolderAndItsItems() {
        Fav books = folder(ExtraItemType.Koshk, "books");
        item(books, "1", 1);
        folder(ExtraItemType.Koshk, "other");
        FavsActivity favs = Robolectric.buildActivity(FavsActivity.class).setup().get();
        favs.findViewById(R.id.koshk_card).performClick();
        until(() -> shown(favs).contains("books"));

        // The row menu opens a sheet whose edit opens a second sheet prefilled with the name;
        // sheet() then returns that newer dialog.
        row(favs, "books").findViewById(R.id.menu).performClick();
        sheet().findViewById(R.id.edit).performClick();
        Dialog edit = sheet();
        EditText name = edit.findViewById(R.id.folder_name_edit);
        assertEquals("books", name.getText().toString());
        name.setText("novels");
        edit.findViewById(R.id.save).performClick();
        until(() -> shown(favs).contains("novels"));
        assertFalse(shown(favs).contains("books"));

        // A long press opens a delete sheet showing delete_folder_detail. Deleting removes the
        // folder and its items, so the DAO Koshk item count reaches 0.
        longPress(row(favs, "novels"));
        assertTrue(texts(sheet().getWindow().getDecorView()).contains(ctx().getString(R.string.delete_folder_detail)));
        sheet().findViewById(R.id.delete).performClick();
        until(() -> !shown(favs).contains("novels"));
        assertTrue(shown(favs).contains("other"));
        until(() -> Database.getInstance(ctx()).DaoAccess().getCountOfItemInFolderFromType(ExtraItemType.Koshk.value) == 0);
        // Back returns to the summary, which should show one remaining folder and zero items.
        favs.onBackPressed();
        until(() -> shown(favs).containsAll(List.of(folders(1), favs(0))));
    }

    @Test
    public void itemDeleteRemovesTheRowAndItsCount() {
        Fav books = folder(ExtraItemType.Taghche, "books");
        item(books, "1", 1);
        item(books, "2", 1);
        FavsActivity favs = Robolectric.buildActivity(FavsActivity.class).setup().get();
        favs.findViewById(R.id.taghche_card).performClick();
        until(() -> shown(favs).contains("books"));
        row(favs, "books").performClick();
        until(() -> shown(favs).contains("item 1"));
        // Deleting item 1 through its row button leaves item 2 listed and the folder's DAO count
        // at 1.
        row(favs, "item 1").findViewById(R.id.img_delete).performClick();
        sheet().findViewById(R.id.delete).performClick();
        until(() -> shown(favs).contains("item 2"));
        assertFalse(shown(favs).contains("item 1"));
        until(() -> Database.getInstance(ctx()).DaoAccess().getFavCountInFolder(books.getID()) == 1);
    }

    /** The gallery of this test: one picture, its file path in the DATA column. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Must be set before the provider is queried; query reads its path and would throw on
         * null.
         */
        static java.io.File picture;

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores every argument and always returns one row holding the picture path in the
            // DATA column.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Nothing to load, so creation reports success.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // No writes are supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void profileJobNameAndCroppedAvatarSaved() throws Exception {
        // Gets a real token from the stub by requesting a code and confirming it synchronously
        // with call(). The first object in the data array carries access_token.
        ir.elviro.rozbarg.new_ui.service.web_service.WebService web = ir.elviro.rozbarg.new_ui.service.web_service.WebService.getInstance(ctx());
        web.getPhoneCode("9350000001").call();
        org.json.JSONObject user = ((org.json.JSONArray) ((ir.elviro.rozbarg.new_ui.service.web_service.ResultModel)
                web.confirmPhone("9350000001", stubserver.StubServer.codeFor("989350000001")).call()).getData()).getJSONObject(0);
        PrefManager.getInstance(ctx()).setToken(user.getString("access_token"));
        PrefManager.getInstance(ctx()).setNumber("9350000001");
        PrefManager.getInstance(ctx()).setName("مریم");
        HomeActivity home = home();
        View menu = home.getWindow().getDecorView().findViewById(R.id.menu_items);
        // Climbs from the menu list to the ancestor that also holds the name view, which is the
        // header with the avatar.
        while (menu.findViewById(R.id.name) == null)
            menu = (View) menu.getParent();
        menu.findViewById(R.id.avatar).performClick();
        // The profile screen shows the stored name and number.
        ProfileActivity profile = (ProfileActivity) next(home);
        assertTrue(shown(profile).containsAll(List.of("مریم", "9350000001")));

        Gallery.picture = new java.io.File(profile.getCacheDir(), "pick.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", Gallery.picture);
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // Camera, then the gallery option, starts a chooser for a result, which is answered with
        // the gallery URI.
        profile.findViewById(R.id.camera).performClick();
        sheet().findViewById(R.id.gallery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://gallery/1")));
        // The profile then starts UCropActivity for a result. Building it with that intent runs
        // the crop and sets RESULT_OK, and its result is passed back. The avatar shown afterwards
        // is 256 px wide.
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        android.graphics.Bitmap avatar = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) profile.findViewById(R.id.avatar)).getDrawable()).getBitmap();
        assertEquals(256, avatar.getWidth());

        ((EditText) profile.findViewById(R.id.name)).setText("مریم رضایی");
        // Saving finishes the screen, stores the new name, and stores an image path containing
        // /avatar/.
        profile.findViewById(R.id.save).performClick();
        until(profile::isFinishing);
        assertEquals("مریم رضایی", PrefManager.getInstance(ctx()).getName());
        assertTrue(PrefManager.getInstance(ctx()).getImage().contains("/avatar/"));
    }

    @Test
    public void aboutJobShowsDescriptionAndSocialLinks() {
        HomeActivity home = home();
        // Menu item 2 opens about, which shows the description and social labels. Tapping a label
        // starts an intent whose data is that link.
        AboutActivity about = (AboutActivity) fromMenu(home, 2);
        until(() -> shown(about).contains("تلگرام"));
        assertTrue(shown(about).contains("اینستاگرام"));
        assertEquals("روزبرگ: تقویم، مناسبت‌ها و آموزش.", ((TextView) about.findViewById(R.id.text)).getText().toString().trim());
        tap(find(about.getWindow().getDecorView(), "تلگرام"));
        assertEquals("https://example.org/telegram", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsJobSwitchesChangeTheHomeCalendar() {
        HomeActivity home = home();
        // Menu item 3 opens settings; 100 ms of idling lets it settle before the clicks. Turning
        // events off and choosing monthly sets the two prefs. A new home then shows the full
        // calendar, hides monasebat and leaves the week view not visible.
        SettingActivity setting = (SettingActivity) fromMenu(home, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        setting.findViewById(R.id.events).performClick();
        find(setting.getWindow().getDecorView(), ctx().getString(R.string.monthly)).performClick();
        assertFalse(PrefManager.getInstance(ctx()).getCalenderEventEnable());
        assertTrue(PrefManager.getInstance(ctx()).getCalenderTypeMain());

        HomeActivity again = home();
        until(() -> again.findViewById(R.id.calender_full).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.monasebat).getVisibility());
        assertTrue(again.findViewById(R.id.calender_week).getVisibility() != View.VISIBLE);
    }

    @Test
    public void settingsShowStoredStatesAndUpdateNoticeGatesOnlyOptionalUpdates() {
        // Background audio starts off, and one click turns it on; the first notif_update click
        // turns update notices off.
        PrefManager.getInstance(ctx()).setPlayAudioBackground(false);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        setting.findViewById(R.id.background_audio).performClick();
        assertTrue(PrefManager.getInstance(ctx()).getPlayAudioBackground());
        setting.findViewById(R.id.notif_update).performClick();
        assertFalse(PrefManager.getInstance(ctx()).getUpdateNotif());
        HomeActivity home = home();
        Dialog before = sheet();
        UpdateResult optional = new UpdateResult();
        optional.setHasUpdate(true);
        // With notices off, an optional update opens no new dialog, so the latest dialog stays the
        // same object.
        home.hasNewVersion(optional);
        assertTrue(sheet() == before);
        UpdateResult force = new UpdateResult();
        force.setHasUpdate(true);
        force.setForce(true);
        // A forced update opens a showing dialog even with notices off.
        home.hasNewVersion(force);
        Dialog forced = sheet();
        assertTrue(forced != before && forced.isShowing());
        // With notices back on, an optional update opens a new showing dialog.
        setting.findViewById(R.id.notif_update).performClick();
        home.hasNewVersion(optional);
        assertTrue(sheet() != forced && sheet().isShowing());
    }
}
