/*
 * Builds and runs the app's HTTP calls through one shared OkHttp client and turns every reply into
 * a uniform ResultModel. Each public method fixes a method, a URL and an optional JSON body up
 * front, then returns a Callable whose call() runs the blocking sendRequest. sendRequest adds
 * headers, picks a cache policy, sends the request and maps the reply: a bare array or object
 * becomes a JSONArray in data, with status, message, meta and next page filled in. A failure comes
 * back as a returned Exception, never as a thrown one, so callers must check which type they got.
 * A 401 reply also posts a ReLogin event on the default EventBus.
 */
package ir.elviro.rozbarg.new_ui.service.web_service;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.model.CalenderItem;
import ir.elviro.rozbarg.model.ReLogin;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItemType;
import ir.elviro.rozbarg.util.CalenderHelper;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.UiUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebService {

    //baseURL
    public static final String serverUrl = System.getProperty("rozbarg.server", "https://api.calendar-app.example/v1");
    //Context
    private final Context context;
    //add by http client
    private final OkHttpClient client;
    /**
     * Holds the one shared instance; getInstance creates it lazily and keeps the Context from its
     * first call, so contexts passed on later calls are ignored.
     */
    private static WebService webService;

    /**
     * get WebClient
     */
    public static WebService getInstance(Context context) {
        if (WebService.webService == null) {
            WebService.webService = new WebService(context);
        }
        return WebService.webService;
    }

    /**
     * create object
     */
    private WebService(Context context) {
        this.context = context;
        // A 10 MiB disk cache in the app cache directory, 60-second connect, write and read
        // timeouts, and a network interceptor that gives responses a cache lifetime.
        client = new OkHttpClient.Builder()
                .addNetworkInterceptor(provideCacheInterceptor())
                .cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024))
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Runs on every network response before OkHttp writes it to the cache, so server headers never
     * decide how long a reply is stored.
     */
    Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // re-write response header to force use of cache
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(10, TimeUnit.MINUTES)
                        .build();
                // Replaces the server's Cache-Control with max-age=600, so a stored reply counts
                // as fresh for 10 minutes after it is fetched.
                return response.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .build();
            }
        };
    }

    // region Definitions

    public enum RequestMethod {
        /**
         * sendRequest only branches on POST, PUT and DELETE; GET falls to the default branch and
         * sends no body.
         */
        GET(1),
        POST(2),
        PUT(3),
        DELETE(4);
        private static Map map = new HashMap<Integer, String>();
        private int value;

        RequestMethod(int value) {
            this.value = value;
        }
    }

    // endregion

    private Object sendRequest(RequestMethod type, String url, String requestBody) {
        // Shortest overload: no cache use, so the request goes to the network.
        return sendRequest(type, url, requestBody, false);
    }

    /**
     * Lets callers opt into the cache without the extra flag, which then defaults to false.
     */
    private Object sendRequest(RequestMethod type, String url, String requestBody, boolean cache) {
        return sendRequest(type, url, requestBody, cache, false);
    }

    /**
     * Performs the request on the calling thread and returns either a ResultModel or an Exception.
     * The return type is Object, so callers must test for both.
     */
    private Object sendRequest(RequestMethod type, String url, String requestBody, boolean cache, boolean logCache) {
        // Checks connectivity before building anything, so an offline call returns the localized
        // network error at once without touching the client or the cache.
        if (!UiUtils.isNetworkConnected(context))
            return new Exception(context.getString(R.string.network_not_connected));
        try {
                // JSON content and accept headers go on every request, whatever host it targets.
                Request.Builder builder = new Request.Builder()
                        .addHeader("content-type", "application/json; charset=utf-8")
                        .addHeader("accept", "application/json")
                        .url(url);
                // Only URLs under serverUrl carry the bearer token from PrefManager; requests to
                // other hosts go out without it.
                if (url.startsWith(serverUrl))
                    builder.addHeader("Authorization", "Bearer " + PrefManager.getInstance(context).getToken());
                // With cache set, a stored reply may be used for up to 10 minutes past its
                // max-age. Added to the interceptor's 600 seconds, that lets a reply be reused for
                // up to about 20 minutes after it was fetched.
                if (cache) {
                    if (logCache) {
                        builder.cacheControl(new CacheControl.Builder()
                                .maxStale(10, TimeUnit.MINUTES)
                                .build());
                    } else {
                        builder.cacheControl(new CacheControl.Builder()
                                .maxStale(10, TimeUnit.MINUTES)
                                .build());
                    }
                } else {
                    // Without cache, FORCE_NETWORK skips any stored copy; the fresh reply still
                    // passes the interceptor and may be cached for later cached calls.
                    builder.cacheControl(CacheControl.FORCE_NETWORK);
                }
            // A null body becomes an empty JSON object, so RequestBody.create always gets text;
            // GET and DELETE never attach it.
            String requestBodyFinal = "{}";
            if (requestBody != null) {
                requestBodyFinal = requestBody;
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyFinal);
            switch (type) {
                case POST:
                    builder.addHeader("Content-Type", "application/json");
                    builder.post(body);
                    break;
                case PUT:
                    builder.addHeader("Content-Type", "application/json");
                    builder.put(body);
                    break;
                case DELETE:
                    // DELETE is sent with no body, even if the caller supplied one.
                    builder.delete();
                    break;
                default:
                    break;
            }
            // execute() blocks until a reply or a timeout, so the Callables built below must be
            // run off the main thread; Android throws on network access there.
            Response response = client.newCall(builder.build()).execute();
            // On a 504, the first response is closed before the retry so its connection is
            // released, then the same request is sent once more with a 10-minute max-stale
            // tolerance; the second result is used whatever its code.
            if (response.code() == 504) {//cache expire
                response.close();
                builder.cacheControl(new CacheControl.Builder()
                        .maxStale(10, TimeUnit.MINUTES)
                        .build());
                response = client.newCall(builder.build()).execute();
            }

            // Any 2xx status takes this branch; the body can be read only once, so it is read into
            // result here.
            if (response.isSuccessful()) {
                String result = response.body().string();
                JSONObject jsonObject;
                // wrap a bare array response into an object with a "data" field
                try {
                    // If the body parses as an array, it is wrapped so the code below sees an
                    // object; for example [1,2] becomes {"data":[1,2]}. An object body makes this
                    // parse throw, and the original text is kept.
                    JSONArray array = new JSONArray(result);
                    result = new JSONObject("{ \"data\":"+ result + "}").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //read and compile json
                jsonObject = new JSONObject(result);
                // Missing fields get defaults: status true, message empty.
                ResultModel resultNet = new ResultModel();
                if (jsonObject.has("status"))
                    resultNet.setStatus(jsonObject.getBoolean("status"));
                else
                    resultNet.setStatus(true);
                if (jsonObject.has("message"))
                    resultNet.setMessage(jsonObject.getString("message"));
                else
                    resultNet.setMessage("");
                // The text check on data also treats a JSON null value as absent.
                if (jsonObject.has("data") && jsonObject.get("data") != null && !jsonObject.getString("data").equalsIgnoreCase("null")) {
                    // A single data object is wrapped in a one-element array, so callers always
                    // receive a JSONArray; {"data":{"id":3}} yields [{"id":3}].
                    if (jsonObject.get("data") instanceof JSONObject) {
                        JSONArray array = new JSONArray();
                        array.put(jsonObject.get("data"));
                        resultNet.setData(array);
                    } else
                        resultNet.setData((JSONArray) jsonObject.get("data"));
                } else {
                    // With no usable data, a reply that counts as successful returns the whole
                    // top-level object as the single element; an unsuccessful one returns an empty
                    // array.
                    if (resultNet.status)
                        resultNet.setData(new JSONArray().put(jsonObject));
                    else resultNet.setData(new JSONArray("[]"));
                }
                //search item
                if (url.contains("search?word")) {
                    // For URLs containing search?word, the fields above are overridden: status
                    // true, empty message, and the whole top-level object as the only data
                    // element, whatever the reply said.
                    resultNet.setStatus(true);
                    resultNet.setMessage("");
                    JSONArray array = new JSONArray();
                    array.put(jsonObject);
                    resultNet.setData(array);
                }
                // Reads meta.pagination.links.next as the next-page link; if any level is missing
                // or of another type, nextPage stays unset.
                try {
                    if (jsonObject.has("meta") && jsonObject.get("meta") instanceof JSONObject) {
                        if (jsonObject.getJSONObject("meta").has("pagination") &&
                                jsonObject.getJSONObject("meta").getJSONObject("pagination").has("links") &&
                                jsonObject.getJSONObject("meta").getJSONObject("pagination").getJSONObject("links").has("next")) {
                            resultNet.setNextPage(jsonObject.getJSONObject("meta").getJSONObject("pagination").getJSONObject("links").getString("next"));
                        }
                    }
                } catch (Exception ignore) {
                }

                try {//to support page link
                    // meta is also stored as raw text so callers can read paging fields beyond the
                    // next link.
                    if (jsonObject.has("meta") && jsonObject.get("meta") != null && !jsonObject.getString("meta").equalsIgnoreCase("null")) {
                        resultNet.setMeta(jsonObject.getString("meta"));
                    }
                } catch (Exception ignore) {
                }
                //change enter character
                String data = resultNet.getData().toString().replaceAll("(\r\n|\n)", "<br>");
                // The data array is serialized, any CR-LF or LF sequences in that text are
                // replaced with <br>, and the text is parsed back into a new array.
                resultNet.setData(new JSONArray(data));
                try {
                    // A top-level date object is appended after the data elements, so callers find
                    // it as the last array item.
                    if (jsonObject.has("date") && jsonObject.get("date") instanceof JSONObject) {
                        ((JSONArray) resultNet.getData()).put(jsonObject.get("date"));
                    }
                } catch (Exception exception) {
                }

                // A reply that came straight from the network returns at once.
                if (response.cacheResponse() == null) return resultNet;
                // A reply that involved the cache is held back before returning: the loop runs
                // while less than 400 ms have passed, and its single 500 ms sleep satisfies that,
                // so the delay is about half a second.
                long before = System.currentTimeMillis();
                while (Math.abs(before - System.currentTimeMillis()) < 400) {
                    try {
                        Thread.sleep(500);
                    } catch (Exception exception) {
                    }
                }
                return resultNet;
            } else {
                // Non-2xx statuses: status false and an empty data array. The message comes from
                // the body's message field, or from the HTTP reason phrase when the body lacks
                // that field or is not JSON.
                ResultModel result = new ResultModel();
                result.setStatus(false);
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.has("message")) {
                        result.setMessage(jsonObject.getString("message"));
                    } else
                        result.setMessage(response.message());
                } catch (Exception e) {
                    result.setMessage(response.message());
                }
                result.setData(new JSONArray());
                // A 401 replaces the message with the marker "login" and posts ReLogin on the
                // default EventBus, so any subscriber can start a new sign-in.
                if (response.code() == 401) {
                    result.message = "login";
                    EventBus.getDefault().post(new ReLogin());
                }
                return result;
            }
        } catch (Exception exception) {
            // Exceptions from building, sending or parsing are returned, not thrown. Connectivity
            // is checked again, so a link lost mid-call is reported with the localized offline
            // message rather than the raw exception.
            exception.printStackTrace();
            if (UiUtils.isNetworkConnected(context))
                return exception;
            else
                return new Exception(context.getString(R.string.network_not_connected));
        }
    }

    //count
    public Callable getCount() {
        // The empty JSON object is serialized, but as a GET sendRequest sends no body.
        final RequestMethod type = RequestMethod.GET;
        JSONObject ob = new JSONObject();
        String url = serverUrl + "/counts";
        return () -> sendRequest(type, url, ob.toString());
    }

    //home banner
    public Callable getHomeBanner() {
        final RequestMethod type = RequestMethod.GET;
        JSONObject ob = new JSONObject();
        String url = serverUrl + "/layouts";
        return () -> sendRequest(type, url, ob.toString());
    }

    //add follow to user
    public Callable followUser(String id) {
        final RequestMethod type = RequestMethod.POST;
        JSONObject ob = new JSONObject();
        try {
            // The follow and unfollow calls for users and subjects all post the same {"id": id}
            // body and differ only in path.
            ob.put("id", id);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        String url = serverUrl + "/users/follow";
        return () -> sendRequest(type, url, ob.toString());
    }

    //remove follow from user
    public Callable unfollowUser(String id) {
        final RequestMethod type = RequestMethod.POST;
        JSONObject ob = new JSONObject();
        try {
            ob.put("id", id);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        String url = serverUrl + "/users/unfollow";
        return () -> sendRequest(type, url, ob.toString());
    }

    //add follow to subject
    public Callable followSubject(String id) {
        final RequestMethod type = RequestMethod.POST;
        JSONObject ob = new JSONObject();
        try {
            ob.put("id", id);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        String url = serverUrl + "/subjects/follow";
        return () -> sendRequest(type, url, ob.toString());
    }

    //remove follow from subject
    public Callable unfollowSubject(String id) {
        final RequestMethod type = RequestMethod.POST;
        JSONObject ob = new JSONObject();
        try {
            ob.put("id", id);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        String url = serverUrl + "/subjects/unfollow";
        return () -> sendRequest(type, url, ob.toString());
    }

    //get followd
    public Callable getFollowedPost(int page) {
        final RequestMethod type = RequestMethod.GET;
        // Fetches 10 items per page; page is passed through as given.
        String url = serverUrl + "/subjects/users/following?limit=10&page=" + page;
        return () -> sendRequest(type, url, null);
    }

    //get followd
    public Callable getSubjectPost(int page) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/subjects/following?limit=10&page=" + page;
        return () -> sendRequest(type, url, null);
    }

    public Callable getUserPost(String userID) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/subjects/users/" + userID;
        return () -> sendRequest(type, url, null);
    }

    //get followd user
    public Callable getAllFollowedUser() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/users/following";
        return () -> sendRequest(type, url, null);
    }

    //search item
    public Callable getSearchItem(String word) {
        final RequestMethod type = RequestMethod.GET;
        // Uri.encode percent-escapes the word, so spaces and non-ASCII letters survive inside the
        // query string.
        String url = serverUrl + "/subjects?search=title:" + Uri.encode(word);
        return () -> sendRequest(type, url, null);
    }

    //search estehlahaname item
    public Callable getEstelahnameSearch(String word) {
        final RequestMethod type = RequestMethod.GET;
        // Goes to an external host, so sendRequest adds no Authorization header here.
        String url = "https://terms-api.example/v1/terms?word=" + Uri.encode(word) + "&page=1";
        return () -> sendRequest(type, url, null);
    }

    //search item
    public Callable getPodcastSearchItem(String word) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts?search=title:" + Uri.encode(word);
        return () -> sendRequest(type, url, null);
    }

    //get day subject
    public Callable getDayInformation(CalenderItem calenderItem) {
        // Delegates with category "-1"; the two-argument form builds the URL from day, month and
        // calendar type only.
        return getDayInformation(calenderItem, "-1");
    }

    public Callable getDayInformation(CalenderItem calenderItem, String categoryId) {
        final RequestMethod type = RequestMethod.GET;
        PrefManager prefManager = PrefManager.getInstance(context);
        // The calendar type segment comes from the user's saved preference, so the same day and
        // month may return different data after the setting changes.
        String url = serverUrl + "/day/" + calenderItem.getDay() + "/month/" + calenderItem.getMonth() + "/type/" + prefManager.getCalenderTypeNumber();//TODO add category
        return () -> sendRequest(type, url, null);
    }

    public Callable getDayInformation(String month, String day) {
        final RequestMethod type = RequestMethod.GET;
        // Unlike the CalenderItem overload, this form always asks for type 1.
        String url = serverUrl + "/day/" + day + "/month/" + month + "/type/1";
        return () -> sendRequest(type, url, null);
    }

    public Callable getYearCalender() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/calendar";
        // The cache flag allows stale replies, so repeated calendar loads may be served from disk
        // without a network round trip.
        return () -> sendRequest(type, url, null, true, true);
    }

    public Callable getToday() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/day/today";
        return () -> sendRequest(type, url, null);
    }

    public Callable getCurrentWeek() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/week/days";
        return () -> sendRequest(type, url, null);
    }

    public Callable getTodayWeek() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/day/week";
        return () -> sendRequest(type, url, null);
    }

    public Callable convertDay(CalenderItem calenderItem) {
        final RequestMethod type = RequestMethod.GET;
        PrefManager prefManager = PrefManager.getInstance(context);
        // Sends the selected day and month with the saved calendar type to the convert endpoint.
        String url = serverUrl + "/convert/day/" + calenderItem.getDay() + "/month/" + calenderItem.getMonth() + "/type/" + prefManager.getCalenderTypeNumber();
        return () -> sendRequest(type, url, null);
    }

    public Callable convertDay(int year, int month, int day) {
        final RequestMethod type = RequestMethod.GET;
        // This overload fixes type 2 and appends the year; for example (1402, 7, 15) gives
        // /convert/day/15/month/7/type/2/1402.
        String url = serverUrl + "/convert/day/" + day + "/month/" + month + "/type/2/" + year;
        return () -> sendRequest(type, url, null);
    }

    public Callable getWeekInformation(int week) {
        final RequestMethod type = RequestMethod.GET;
        PrefManager prefManager = PrefManager.getInstance(context);
        // Week number first, then the saved calendar type as the last path segment.
        String url = serverUrl + "/weekly/subjects/week/" + week + "/" + prefManager.getCalenderTypeNumber();
        return () -> sendRequest(type, url, null);
    }

    public Callable getWeekInformation(String date) {
        final RequestMethod type = RequestMethod.GET;
        PrefManager prefManager = PrefManager.getInstance(context);
        // The date text is inserted unencoded, so it must already be path-safe.
        String url = serverUrl + "/day/week/" + date + "/" + prefManager.getCalenderTypeNumber();
        return () -> sendRequest(type, url, null);
    }

    public Callable getCategory() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/subjects/cached";
        // cache false means FORCE_NETWORK.
        return () -> sendRequest(type, url, null, false);
    }

    public Callable getPodcastCategory(String parent, boolean showAll) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts?parent=" + parent;
        return () -> sendRequest(type, url, null);
    }

    public Callable getPodcastFirstPage(int index) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts/";
        // Indexes 0 and 4 both map to index2; any other value leaves the bare /podcasts/ path.
        switch (index) {
            case 0:
                url = url + "index2";
                break;
            case 1:
                url = url + "index/sugestions";
                break;
            case 2:
                url = url + "index/hot";
                break;
            case 3:
                url = url + "index/followed";
                break;
            case 4:
                url = url + "index2";
                break;
        }
        String finalUrl = url;
        // Every tab except 3 (followed) may be served from cache, so the followed list always
        // reflects the latest follow changes.
        return () -> sendRequest(type, finalUrl, null, index != 3);
    }

    public void readPodcast(String key) {
        RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts/" + key;
        // Unlike the others, this runs the request right away on the caller's thread and discards
        // the result.
        sendRequest(type, url, null, false);
    }

    public Callable getAllCategoryChannel(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts?parent=" + key + "&time=0";
        return () -> sendRequest(type, url, null, false);
    }

    public Callable getCategoryParent() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/subjects?search=parent:0";
        return () -> sendRequest(type, url, null, false);
    }

    public Callable getKoshkCategories() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/palaces?search=parent:0";
        // The three category calls below may all use cached replies up to the stale limit.
        return () -> sendRequest(type, url, null, true);
    }

    public Callable getKoshkCategoryItem(String id) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/palaces/child/first?search=parent:" + id;
        return () -> sendRequest(type, url, null, true);
    }

    public Callable getKoshkMoreItem(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/palaces/child/first/all?search=fakeparent:" + key;
        return () -> sendRequest(type, url, null, true);
    }

    public Callable getKoshkDetail(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/palaces/" + key;
        return () -> sendRequest(type, url, null);
    }

    public Callable getEvents() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/events/cached";
        // Events are read with stale cache allowed, the same way as the year calendar.
        return () -> sendRequest(type, url, null, true, true);
    }
    public Callable getLives() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/lives";
        return () -> sendRequest(type, url, null, false);
    }
    public Callable getLivesByID(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/lives/" + key;
        return () -> sendRequest(type, url, null, false);
    }

    public Callable getSubjectDetail(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/subjects/" + key;
        return () -> sendRequest(type, url, null);
    }

    public Callable getPodcastDetail(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts/" + key;
        return () -> sendRequest(type, url, null);
    }

    public Callable getChannelPodcast(String key, boolean readCache) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts?parent=" + key;
        // readCache is not consulted; the request always forces the network.
        return () -> sendRequest(type, url, null, false);
    }

    ///v1/podcasts/{id}/unfollow
    public Callable changeFollowPodcast(String key, boolean isFollowed) {
        final RequestMethod type = RequestMethod.GET;
        // The path picks the opposite of the current state: true sends unfollow, false sends
        // follow. Both go as GET.
        String url = serverUrl + "/podcasts/" + key + "/" + (isFollowed ? "unfollow" : "follow");
        return () -> sendRequest(type, url, null);
    }

    public Callable getChannelDetail(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts/" + key;
        return () -> sendRequest(type, url, null, false);
    }


    public Callable sendPodcastListen(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/podcasts/" + key;
        return () -> sendRequest(type, url, null, false);
    }

    public Callable getAllTagsSubject(String key) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/tags/" + key + "/subjects";
        return () -> sendRequest(type, url, null);
    }


    public Callable sendNote(Note note) {
        final RequestMethod type = RequestMethod.POST;
        // A non-empty client ID turns this into an update of that record; an empty one posts to
        // /usernotes to create a record.
        String url = serverUrl + "/usernotes" + (note.getID().length() > 0 ? "/update/" + note.getID() : "");
        JSONObject ob = new JSONObject();
        try {
            ob.put("client_id", note.getID());
            ob.put("client_parent", note.getParentID());
            ob.put("subject_id", note.getResID());
            ob.put("data", note.getData());
            ob.put("title", note.getTitle());
            ob.put("note", note.getNote());
            ob.put("data_type", note.getType());
            // type "1" marks a note; getAllNotes reads the same value back through /usernotes/1.
            ob.put("type", "1");//types check definition
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return () -> sendRequest(type, url, ob.toString());
    }

    public Callable getAllNotes() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/usernotes/1";
        return () -> sendRequest(type, url, null);
    }

    ///v1/usernotes/update/{id}
    public Callable sendFav(Fav fav) {
        final RequestMethod type = RequestMethod.POST;
        // Favourites use the same create-or-update rule and endpoint as notes.
        String url = serverUrl + "/usernotes" + (fav.getID().length() > 0 ? "/update/" + fav.getID() : "");
        JSONObject ob = new JSONObject();
        try {
            ob.put("client_id", fav.getID());
            ob.put("client_parent", fav.getParentID());
            ob.put("subject_id", fav.getResID());
            ob.put("data", fav.getData());
            ob.put("data_type", fav.getType());
            // type "2" marks a favourite, matching /usernotes/2 in getAllFavs.
            ob.put("type", "2");//types check definition
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return () -> sendRequest(type, url, ob.toString());
    }

    public Callable getAllFavs() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/usernotes/2";
        return () -> sendRequest(type, url, null);
    }

    public Callable deleteNoteOrFav(String key) {
        final RequestMethod type = RequestMethod.GET;
        // The delete goes as a GET to a path holding the record key, for notes and favourites
        // alike.
        String url = serverUrl + "/usernotes/delete/" + key;
        return () -> sendRequest(type, url, null);
    }

    public Callable getPhoneCode(String phone) {
        final RequestMethod type = RequestMethod.POST;
        JSONObject ob = new JSONObject();
        try {
            // Drops one leading zero and prefixes 98; for example "0123456789" becomes
            // "98123456789", and "123456789" becomes "98123456789" too.
            ob.put("phone", "98" + phone.substring(phone.startsWith("0") ? 1 : 0));
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        String finalUrl = serverUrl + "/phone";
        return () -> sendRequest(type, finalUrl, ob.toString());
    }

    public Callable confirmPhone(String phone, String code) {
        final RequestMethod type = RequestMethod.POST;
        String url = serverUrl + "/oauth/phone/token";
        JSONObject ob = new JSONObject();
        try {
            // The phone is normalized the same way as in getPhoneCode, so both requests send the
            // same number, here with the code the user entered.
            ob.put("phone", "98" + phone.substring(phone.startsWith("0") ? 1 : 0));
            ob.put("confirm_code", code);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return () -> sendRequest(type, url, ob.toString());
    }

    public Callable updateProfile(String name, String img) {
        final RequestMethod type = RequestMethod.POST;
        String url = serverUrl + "/user";
        JSONObject ob = new JSONObject();
        try {
            ob.put("name", name);
            // img selects one of three cases: "-1" sends an empty image to clear it, other
            // non-empty text is sent as a base64 JPEG data URI, and an empty string leaves out the
            // image key so the current picture is kept.
            if (img.length() > 0 && !img.equalsIgnoreCase("-1"))
                ob.put("image", "data:image/jpeg;base64," +img);
            else if(img.equalsIgnoreCase("-1"))
                ob.put("image", "");
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return () -> sendRequest(type, url, ob.toString());
    }

    public Callable userLog() {
        final RequestMethod type = RequestMethod.POST;
        String url = serverUrl + "/user/log";
        JSONObject ob = new JSONObject();
        try {
            // Reports the device SDK level as text together with the app version string.
            ob.put("android_version", "" + Build.VERSION.SDK_INT);
            ob.put("app_version", "2.0.5");
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return () -> sendRequest(type, url, ob.toString());
    }

    ///v1/comments
    public Callable sendComment(String id, String data, int rate, ExtraItemType extraItemType) {
        String key = "";
        // The item type picks the body key that names the target; podcast comments use
        // sendPodcastComment instead.
        switch (extraItemType) {
            case Taghche:
                key = "subject_id";
                break;
            case Koshk:
                key = "palace_id";
                break;
            case Naghare:
                key = "live_id";
                break;
        }
        final RequestMethod type = RequestMethod.POST;
        String url = serverUrl + "/comments";
        JSONObject ob = new JSONObject();
        try {
            ob.put(key, id);
            ob.put("comment", data);
            ob.put("rate", rate);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return () -> sendRequest(type, url, ob.toString());
    }

    ///v1/comments/models/{id}/subject
    public Callable getAllComment(String key, ExtraItemType extraItemType) {
        String type = "";
        // Maps the item type to the path segment; for example a Koshk item with key 12 gives
        // /comments/models/12/palace.
        switch (extraItemType) {
            case Taghche:
                type = "subject";
                break;
            case Koshk:
                type = "palace";
                break;
            case Naghare:
                type = "live";
                break;
            case Safir:
                type = "podcast";
                break;
        }
        final RequestMethod requestMethod = RequestMethod.GET;
        String url = serverUrl + "/comments/models/" + key + "/" + type;
        return () -> sendRequest(requestMethod, url, null);
    }


    public Callable sendPodcastComment(String id, String data, int rate) {
        final RequestMethod type = RequestMethod.POST;
        String url = serverUrl + "/comments";
        JSONObject ob = new JSONObject();
        try {
            // Same body as sendComment, but keyed by podcast_id.
            ob.put("podcast_id", id);
            ob.put("comment", data);
            ob.put("rate", rate);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return () -> sendRequest(type, url, ob.toString());
    }


    public Callable getAllPodcastComment(String id) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/comments/podcasts/" + id;
        return () -> sendRequest(type, url, null);
    }

    public Callable getNews(String id) {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/news/" + id;
        return () -> sendRequest(type, url, null);
    }

    public Callable getAllNews(NewsItemType newsItemType, int page) {
        final RequestMethod type = RequestMethod.GET;
        // Type id 0 means no filter: page 2 gives /news?page=2, while type 5 on page 2 gives
        // /news?search=model_type_id:5&page=2.
        String url = serverUrl + "/news" + (newsItemType.getId() == 0 ? "?" : "?search=model_type_id:" + newsItemType.getId() + "&") + "page=" + page;
        return () -> sendRequest(type, url, null);
    }

    //check-version
    public Callable checkVer() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/update/205";
        return () -> sendRequest(type, url, null);
    }

    //about
    public Callable about() {
        final RequestMethod type = RequestMethod.GET;
        String url = serverUrl + "/abouts";
        return () -> sendRequest(type, url, null);
    }

    public Callable sendSuggestion(CalenderHelper.CalenderType calenderType, String day, String title, String content) {
        final RequestMethod type = RequestMethod.POST;
        // Spaces are stripped before splitting, so "7 / 15" becomes "7/15". The text must contain
        // a slash, month first, or the split index below throws.
        day = day.replace(" ", "");
        String url = serverUrl + "/suggestions";
        JSONObject ob = new JSONObject();
        try {
            ob.put("type", calenderType.ordinal() + 1);
            // type is the enum ordinal plus one, so the first CalenderType is sent as 1.
            ob.put("month", day.split("/")[0]);
            ob.put("day", day.split("/")[1]);
            ob.put("title", title);
            ob.put("description", content);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return () -> sendRequest(type, url, ob.toString());
    }

    public Callable searchPajoohan(String word) {
        RequestMethod type = RequestMethod.GET;
        // An external host, so no bearer token is attached; the word is encoded and the device is
        // marked as android.
        String url = "http://webapi.pajoohaan.ir/v1/search/list?word=" + Uri.encode(word) + "&device=android" ;
        return () -> sendRequest(type, url, null);
    }

    public Callable getTranslate(final String SearchWord) {
        RequestMethod type = RequestMethod.GET;
        // Spaces become '+' before Uri.encode, which then escapes each '+' as %2B along with the
        // rest of the word.
        String url = "http://api.vajehyab.com/v3/search?token=YOUR_VAJEHYAB_TOKEN&q=" + Uri.encode(SearchWord.replaceAll(" ", "+")) + "&type=exact&filter=fa2en,fa2ar,ar2fa,en2fa";
        return () -> sendRequest(type, url, null);
    }



}
