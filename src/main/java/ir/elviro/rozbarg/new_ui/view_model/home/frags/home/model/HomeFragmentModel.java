/*
 * Fetches home-screen data from the web service and returns each result as LiveData. Each public
 * method starts a WebServiceCaller call that writes the raw response into a private
 * MutableLiveData. It observes that data on the lifecycle owner from the WebServiceIFace, turns
 * the JSON into a typed value and posts it into the returned LiveData. Parse errors go to
 * handelWebserviceException, and only getDayEventsInfo also posts an empty list so observers still
 * get a value. Each call creates a new pair of LiveData and a new observer, so a valid lifecycle
 * owner is needed when the call is made.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.home.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.model.BannerParentItem;
import ir.elviro.rozbarg.model.CalenderEventsItem;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;
import ir.elviro.rozbarg.util.CalenderHelper;
import ir.elviro.rozbarg.util.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentModel {


    /**
     * Supplies the context, the lifecycle owner and the exception handler for every request.
     */
    private WebServiceIFace serviceIFace;

    public HomeFragmentModel(WebServiceIFace serviceIFace) {
        this.serviceIFace = serviceIFace;
    }

    public LiveData<HashMap<String, Integer>> getItemCount() {
        MutableLiveData<Object> responseData = new MutableLiveData<>();
        MutableLiveData<HashMap<String, Integer>> result = new MutableLiveData<>();

        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getCount(), responseData);

        responseData.observe(serviceIFace.getLifecycleOwner(), object -> {

            JSONObject response;
            try {

                // The response may come wrapped in an array, in which case only its first object
                // is read.
                if (object instanceof JSONArray)
                    response = ((JSONArray) object).getJSONObject(0);
                else
                    response = (JSONObject) object;
                HashMap<String, Integer> resultHash = new HashMap<>();

                // Server keys are renamed: podcasts_count becomes "podcast" and subjects_count
                // becomes "fish", so {"podcasts_count":12} gives {"podcast":12}. A missing key is
                // left out of the map, not set to zero.
                if (response.has("podcasts_count"))
                    resultHash.put("podcast", response.getInt("podcasts_count"));
                if (response.has("subjects_count"))
                    resultHash.put("fish", response.getInt("subjects_count"));

                // postValue lets the result be published from any thread.
                result.postValue(resultHash);
            } catch (Exception e) {
                // On failure nothing is posted, so the returned LiveData keeps no value.
                serviceIFace.handelWebserviceException(e);
            }


        });

        return result;
    }

    public LiveData<ArrayList<CalenderEventsItem>> getDayEventsInfo(DayItem day) {
        MutableLiveData<Object> responseData = new MutableLiveData<>();
        MutableLiveData<ArrayList<CalenderEventsItem>> result = new MutableLiveData<>();

        // Month and day are sent as strings, made by concatenating them with an empty string.
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getDayInformation("" + day.getMonth(), "" + day.getDay()), responseData);
        responseData.observe(serviceIFace.getLifecycleOwner(), object -> {
            JSONObject response;
            try {
                if (object instanceof JSONArray)
                    response = ((JSONArray) object).getJSONObject(0);
                else
                    response = (JSONObject) object;
                result.postValue(getEventsItem(response));
            } catch (Exception e) {
                // Posting an empty list on failure lets the view clear its placeholder state.
                result.postValue(new ArrayList<>());
                serviceIFace.handelWebserviceException(e);
            }


        });
        return result;
    }

    /**
     * Merges events from the shamsi, qamari and miladi sections in that order, keeping the first
     * occurrence of each name. For example, shamsi names ["A",""] and qamari names ["A","B"] give
     * A tagged shamsi and B tagged ghamari. A JSONException, such as a missing "data" array, stops
     * parsing and returns what was collected so far. Gson parse errors are not caught here and
     * reach the catch in getDayEventsInfo.
     */
    private ArrayList<CalenderEventsItem> getEventsItem(JSONObject allEvent) {
        ArrayList<CalenderEventsItem> result = new ArrayList<>();
        Type type = new TypeToken<List<DayInformationItem>>() {
        }.getType();
        // Names already seen, searched linearly; blank names are recorded here too, but never
        // added to the result.
        ArrayList<String> found = new ArrayList<>();
        JSONObject shamsiEvent, ghamariEvent, milladiEvent;
        try {
            // Sections that are absent or not a JSON object are skipped.
            if (allEvent.has("shamsi") && allEvent.get("shamsi") instanceof JSONObject) {
                shamsiEvent = allEvent.getJSONObject("shamsi");
                List<DayInformationItem> dayInformationItems = new Gson().fromJson(shamsiEvent.getJSONArray("data").toString(), type);
                for (int j = 0; j < dayInformationItems.size(); j++) {
                    if (found.indexOf(dayInformationItems.get(j).getMonasebat()) < 0) {
                        CalenderEventsItem item = new CalenderEventsItem();
                        item.setName(dayInformationItems.get(j).getMonasebat());
                        item.setCalenderType(CalenderHelper.CalenderType.shamsi);
                        if (item.getName().trim().length() > 0)
                            result.add(item);
                        found.add(item.getName());
                    }
                }
            }
            if (allEvent.has("qamari") && allEvent.get("qamari") instanceof JSONObject) {
                ghamariEvent = allEvent.getJSONObject("qamari");
                List<DayInformationItem> dayInformationItems = new Gson().fromJson(ghamariEvent.getJSONArray("data").toString(), type);
                for (int j = 0; j < dayInformationItems.size(); j++) {
                    if (found.indexOf(dayInformationItems.get(j).getMonasebat()) < 0) {
                        CalenderEventsItem item = new CalenderEventsItem();
                        item.setName(dayInformationItems.get(j).getMonasebat());
                        item.setCalenderType(CalenderHelper.CalenderType.ghamari);
                        if (item.getName().trim().length() > 0)
                            result.add(item);
                        found.add(item.getName());
                    }
                }
            }
            if (allEvent.has("miladi") && allEvent.get("miladi") instanceof JSONObject) {
                milladiEvent = allEvent.getJSONObject("miladi");
                List<DayInformationItem> dayInformationItems = new Gson().fromJson(milladiEvent.getJSONArray("data").toString(), type);
                for (int j = 0; j < dayInformationItems.size(); j++) {
                    if (found.indexOf(dayInformationItems.get(j).getMonasebat()) < 0) {
                        CalenderEventsItem item = new CalenderEventsItem();
                        item.setName(dayInformationItems.get(j).getMonasebat());
                        item.setCalenderType(CalenderHelper.CalenderType.miladi);
                        if (item.getName().trim().length() > 0)
                            result.add(item);
                        found.add(item.getName());
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    public LiveData<ArrayList<BannerParentItem>> getHomeBanner() {
        MutableLiveData<Object> responseData = new MutableLiveData<>();
        MutableLiveData<ArrayList<BannerParentItem>> result = new MutableLiveData<>();

        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getHomeBanner(), responseData);

        responseData.observe(serviceIFace.getLifecycleOwner(), object -> {

            try {
                ArrayList<BannerParentItem> list = new ArrayList<>();
                // The banner response must be a JSONArray; any other type throws
                // ClassCastException, which goes to the handler.
                JSONArray response = (JSONArray) object;
                for (int i = 0; i < response.length(); i++) {
                    JSONObject bannerJson = response.getJSONObject(i);
                    // Gson fills the general fields, and the "data" array and the widget id are
                    // then set by hand.
                    BannerParentItem item = GsonBuilder.getInstance().fromJson(bannerJson.toString(), BannerParentItem.class);
                    item.setBannerItemsFromJson(bannerJson.getJSONArray("data"));
                    item.setBannerWidgetType(bannerJson.getJSONObject("widget").getString("id"));
                    list.add(item);
                }

                result.postValue(list);
            } catch (Exception e) {
                // A single malformed element drops the whole list, and nothing is posted.
                serviceIFace.handelWebserviceException(e);
            }

        });


        return result;
    }


}
