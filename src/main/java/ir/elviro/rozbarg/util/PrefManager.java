/*
 * Keeps app settings, login details, sync timestamps, per-channel message times, media playback
 * positions and a download list in one SharedPreferences file through a lazily created singleton.
 * Every setter goes through updateValue, which picks the typed put from the value's runtime type
 * and writes at once, and each getter reads with its own default. Several keys are built by adding
 * an id to a fixed prefix, so one prefix can cover many entries. The Context given to the first
 * getInstance call is the one kept and used for later resource lookups.
 */
package ir.elviro.rozbarg.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.AttachmentItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class PrefManager {


    /**
     * Created on the first getInstance call and returned afterwards; Context arguments on later
     * calls are ignored.
     */
    private static PrefManager prefManager;

    public static PrefManager getInstance(Context context) {
        if (prefManager == null) {
            prefManager = new PrefManager(context);
        }
        return prefManager;
    }

    private Context mContext;
    // Shared preferences file name
    private static final String PREF_NAME = "util.PrefManager";
    /**
     * Zero is the value of Context.MODE_PRIVATE, so the file is private to the app.
     */
    private int PRIVATE_MODE = 0;
    private SharedPreferences pref;
    /**
     * One editor is created in the constructor and shared by every write.
     */
    private SharedPreferences.Editor editor;

    private PrefManager(Context context) {
        this.mContext = context;
        pref = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Only String, Integer, Boolean, Long and Float are accepted; any other type throws
     * IllegalArgumentException, and a null value falls through to the else branch and throws
     * NullPointerException at getClass. commit runs after apply and writes synchronously, so the
     * value is on disk when this returns.
     */
    private void updateValue(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new IllegalArgumentException("Unsupported type: " + value.getClass().getSimpleName());
        }
        editor.apply();
        editor.commit();
    }

    private final String KEY_CALENDER_TYPE_MAIN = "KEY_CALENDER_TYPE_MAIN";


    /**
     * Writes the enum ordinal under "calender_type", not under the _MAIN key. getCalenderType
     * decodes fixed numbers: 0, 1 and 2 give shamsi, ghamari and miladi, and any other stored
     * value, or no value, gives shamsi. Reordering the enum constants would change what is written
     * here but not how it is read back.
     */
    public void setCalenderType(CalenderHelper.CalenderType value) {
        updateValue(KEY_CALENDER_TYPE, value.ordinal());
    }

    public CalenderHelper.CalenderType getCalenderType() {
        int type = pref.getInt(KEY_CALENDER_TYPE, 0);
        switch (type) {
            case 0:
                return CalenderHelper.CalenderType.shamsi;
            case 1:
                return CalenderHelper.CalenderType.ghamari;
            case 2:
                return CalenderHelper.CalenderType.miladi;
            default:
                return CalenderHelper.CalenderType.shamsi;
        }
    }

    public void setCalenderTypeMain(boolean weekEnable) {
        updateValue(KEY_CALENDER_TYPE_MAIN, weekEnable);
    }

    public boolean getCalenderTypeMain() {
        return pref.getBoolean(KEY_CALENDER_TYPE_MAIN, false);
    }

    private final String KEY_PLAY_AUDIO_BACKGROUND = "KEY_PLAY_AUDIO_BACKGROUND";


    public void setPlayAudioBackground(boolean weekEnable) {
        updateValue(KEY_PLAY_AUDIO_BACKGROUND, weekEnable);
    }

    /**
     * Reads true when the flag has never been set; the update-notification and calendar-event
     * flags below use the same default.
     */
    public boolean getPlayAudioBackground() {
        return pref.getBoolean(KEY_PLAY_AUDIO_BACKGROUND, true);
    }

    private final String KEY_UPDATE_NOTIF = "KEY_UPDATE_NOTIF";


    public void setUpdateNotif(boolean weekEnable) {
        updateValue(KEY_UPDATE_NOTIF, weekEnable);
    }

    public boolean getUpdateNotif() {
        return pref.getBoolean(KEY_UPDATE_NOTIF, true);
    }


    private final String KEY_CALENDER_MAIN_EVENTS_ENABLE = "KEY_CALENDER_MAIN_EVENTS_ENABLE";


    public void setCalenderEventEnable(boolean enable) {
        updateValue(KEY_CALENDER_MAIN_EVENTS_ENABLE, enable);
    }

    public boolean getCalenderEventEnable() {
        return pref.getBoolean(KEY_CALENDER_MAIN_EVENTS_ENABLE, true);
    }

    // Cal type
    private final String KEY_CALENDER_TYPE = "calender_type";
    private final String KEY_SHOW_CALENDER_TYPE = "show_calender_type";
    private final String KEY_FONT_SIZE = "font_size";
    private final String KEY_PLAYER_SPEED_SIZE = "KEY_PLAYER_SPEED_SIZE";
    private final String KEY_FONT_SPACE_SIZE = "font_space";
    private final String KEY_HELP_ID = "help_id";

    private final String KEY_LOGIN_TOKEN = "login_token";
    private final String KEY_LOGIN_NAME = "login_name";
    private final String KEY_PHONE_NUMBER = "phone_number";

    private final String KEY_LOGIN_IMG = "login_img";
    private final String KEY_IS_LOGIN = "is_login";
    private final String KEY_LAST_VER = "KEY_LAST_VER";
    private final String KEY_SELECTED_VALUE = "KEY_SELECTED_VALUE";
    private final String KEY_PLAYLIST_VALUE = "KEY_PLAYLIST_VALUE";


    private final String LastSync = "LastSync";
    private final String LastSyncNews = "LastSyncNews";
    private final String KEY_MEDIA_POSITION = "KEY_MEDIA_POSITION";


    private final String KEY_DOWNLOAD_LIST = "KEY_DOWNLOAD_LIST";


    /**
     * Returns the stored calendar type plus one, so stored 2 gives 3 and an unset key gives 1.
     */
    public int getCalenderTypeNumber() {
        return pref.getInt(KEY_CALENDER_TYPE, 0) + 1;
    }

    public void setFontSize(int value) {
        updateValue(KEY_FONT_SIZE, value);
    }

    public int getFontSizeSelected() {
        return pref.getInt(KEY_FONT_SIZE, 1);
    }

    public void setPlayerSpeed(float value) {
        updateValue(KEY_PLAYER_SPEED_SIZE, value);
    }

    public float getPlayerSpeed() {
        return pref.getFloat(KEY_PLAYER_SPEED_SIZE, 1);
    }

    public int getFontSpaceSelected() {
        return pref.getInt(KEY_FONT_SPACE_SIZE, 1);
    }

    /**
     * Maps the stored level 0 to 3 onto the small, mid, large and extra-large text dimensions and
     * converts the pixel size to dp. The default level 1 selects text_size_mid. A level outside 0
     * to 3 leaves fonSize at 0, so 0 is converted.
     */
    public int getFontSize() {
        float fonSize = 0;
        int size = pref.getInt(KEY_FONT_SIZE, 1);
        switch (size) {
            case 0:
                fonSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_small);
                break;
            case 1:
                fonSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_mid);
                break;
            case 2:
                fonSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_larg);
                break;
            case 3:
                fonSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_xlarg);
                break;
        }
        return (int) UiUtils.convertPxToDp(mContext, fonSize);
    }


    public void setFontSpaceSize(int value) {
        updateValue(KEY_FONT_SPACE_SIZE, value);
    }

    public int getFontSpaceSize() {
        return pref.getInt(KEY_FONT_SPACE_SIZE, 1);
    }


    public void setShowCalenderType(int value) {
        updateValue(KEY_SHOW_CALENDER_TYPE, value);
    }

    public int getShowCalenderType() {
        return pref.getInt(KEY_SHOW_CALENDER_TYPE, 0);
    }


    public void setHelp(int id, boolean value) {
        // Each help flag has its own key made of the "help_id" prefix and the id, so id 7 is
        // stored under "help_id7".
        updateValue(KEY_HELP_ID + id, value);
    }

    public boolean getHelp(int id) {
        return pref.getBoolean(KEY_HELP_ID + id, false);
    }

    /**
     * Copies the key set before writing and sets every key that starts with the help prefix to
     * false, one updateValue call per key. Ids that were never set are not touched, and they
     * already read false.
     */
    public void resetHelp() {
        Map<String, ?> keys = pref.getAll();
        ArrayList<String> stringArrayList = new ArrayList<>(keys.keySet());
        for (String key : stringArrayList) {
            if (key.startsWith(KEY_HELP_ID)) {
                updateValue(key, false);
            }
        }
    }


    /**
     * Also keeps is_login in step with the token: a non-empty token sets it to true and an empty
     * one sets it to false. A null token throws inside updateValue before either key is written.
     */
    public void setToken(String name) {
        updateValue(KEY_LOGIN_TOKEN, name);

        if (name.length() > 0) {
            updateValue(KEY_IS_LOGIN, true);
        } else {
            updateValue(KEY_IS_LOGIN, false);
        }
    }

    public String getToken() {
        return pref.getString(KEY_LOGIN_TOKEN, "");
    }


    public void setName(String name) {
        updateValue(KEY_LOGIN_NAME, name);
    }

    public String getName() {
        return pref.getString(KEY_LOGIN_NAME, "");
    }


    public void setNumber(String name) {
        updateValue(KEY_PHONE_NUMBER, name);
    }

    public String getNumber() {
        return pref.getString(KEY_PHONE_NUMBER, "");
    }


    public void setImage(String name) {
        updateValue(KEY_LOGIN_IMG, name);
    }

    public String getImage() {
        return pref.getString(KEY_LOGIN_IMG, "");
    }


    /**
     * True while the stored version is below 205; the default of 1 keeps it true until setLastVer
     * writes 205.
     */
    public boolean isUpdated() {
        return pref.getInt(KEY_LAST_VER, 1) < 205;
    }

    public int getVer() {
        return pref.getInt(KEY_LAST_VER, 1);
    }

    public void setLastVer() {
        updateValue(KEY_LAST_VER, 205);
    }


    public long getLastSync() {
        return pref.getLong(LastSync, 0);
    }

    /**
     * Stores the current time in milliseconds since the epoch.
     */
    public void setLastSync() {
        updateValue(LastSync, Calendar.getInstance().getTimeInMillis());
    }

    public void restSync() {
        // The L suffix boxes the zero as a Long, so updateValue takes the putLong branch and
        // getLastSync can read it back with getLong.
        updateValue(LastSync, 0L);
        updateValue(LastSyncNews, 0L);
    }

    public long getLastNewsSync() {
        return pref.getLong(LastSyncNews, 0);
    }

    public void setLastNewsSync() {
        updateValue(LastSyncNews, Calendar.getInstance().getTimeInMillis());
    }


    /**
     * Message times are kept as decimal strings under id + "_time", and a new time is written only
     * if it is larger. For example, a stored "100" is replaced by "150" but kept when "90"
     * arrives. A null time counts as "0", and text that Integer.parseInt cannot read throws
     * NumberFormatException.
     */
    public void setChannelTime(String id, String lastMsgTime) {
        if (lastMsgTime == null) {
            lastMsgTime = "0";
        }

        int oldTime = Integer.parseInt(getChannelTime(id));
        int newTime = Integer.parseInt(lastMsgTime);
        if (oldTime < newTime) {
            updateValue(id + "_time", lastMsgTime);
        }
    }

    public String getChannelTime(String id) {
        return pref.getString(id + "_time", "0");
    }


    private final String KEY_RATE = "KEY_RATE";
    private final String KEY_BACKGROUND_PLAYSOUND = "KEY_BACKGROUND_PLAYSOUND";


    /**
     * Negative positions are clamped to 0 before they are stored under the prefix plus "_id_time_"
     * plus the id.
     */
    public void setMediaPos(String id, int time) {
        if (time < 0) {
            time = 0;
        }
        updateValue(KEY_MEDIA_POSITION + "_id_time_" + id, time);
    }

    public int getMediaPos(String id) {
        return pref.getInt(KEY_MEDIA_POSITION + "_id_time_" + id, 0);
    }


    /**
     * Decodes the stored JSON array with Gson; an unset key yields "[]" and so an empty list.
     */
    public ArrayList<AttachmentItem> getDownloadList() {
        Type sType = new TypeToken<List<AttachmentItem>>() {
        }.getType();
        Gson gson = new Gson();
        String list = pref.getString(KEY_DOWNLOAD_LIST, "[]");
        return gson.fromJson(list, sType);

    }

    /**
     * Drops the entries whose id matches the item's id, ignoring case, then appends the item, so
     * adding an item again moves it to the end. The whole list is written back as one JSON string.
     */
    public void addDownloadList(AttachmentItem item) {
        ArrayList<AttachmentItem> list = getDownloadList();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equalsIgnoreCase(item.getId())) {
                list.remove(i);
            }
        }

        list.add(item);

        Gson gson = new Gson();
        String jsonList = gson.toJson(list);

        updateValue(KEY_DOWNLOAD_LIST, jsonList);

    }

    /**
     * Replaces the stored list with the given one as a whole.
     */
    public void updateDownloadList(ArrayList<AttachmentItem> list) {
        Gson gson = new Gson();
        String jsonList = gson.toJson(list);

        updateValue(KEY_DOWNLOAD_LIST, jsonList);

    }

    /**
     * Uses the same case-insensitive id match as addDownloadList and writes back the list without
     * the item.
     */
    public void removeDownloadList(AttachmentItem item) {
        ArrayList<AttachmentItem> list = getDownloadList();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equalsIgnoreCase(item.getId())) {
                list.remove(i);
            }
        }

        Gson gson = new Gson();
        String jsonList = gson.toJson(list);

        updateValue(KEY_DOWNLOAD_LIST, jsonList);

    }


    public void setRateUser(boolean enable) {
        updateValue(KEY_RATE, enable);
    }

    public boolean getRateUser() {
        return pref.getBoolean(KEY_RATE, false);
    }

    private final String KEY_FULL_CALENDER_DATA = "KEY_FULL_CALENDER_DATA";


    public void setFullYearCalender(String calender) {
        updateValue(KEY_FULL_CALENDER_DATA, calender);
    }

    /**
     * Returns the raw stored string; when unset, the default is the text of an empty JsonArray,
     * "[]".
     */
    public String getFullYearCalender() {
        JsonArray jsonElements = new JsonArray();
        return pref.getString(KEY_FULL_CALENDER_DATA, jsonElements.toString());
    }
}
