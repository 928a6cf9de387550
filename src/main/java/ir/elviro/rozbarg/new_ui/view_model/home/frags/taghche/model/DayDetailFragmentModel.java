/*
 * Fetches one day's details from the web service and turns the JSON reply into one flat list of
 * DayInformationItem objects covering the shamsi, qamari and miladi calendars. getDayDetail starts
 * the call, which delivers the raw reply into a private response LiveData. An observer tied to the
 * service interface's lifecycle owner parses that reply and posts the list into a second LiveData,
 * which is returned to the caller. In the reply array, the first element holds each calendar's
 * entries and the last element holds the date titles that are stamped on every item. Parse errors
 * are swallowed, so the caller still receives whatever items were built before the failure,
 * possibly none.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.model.CalenderItem;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.model.TagItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.util.CalenderHelper;
import ir.elviro.rozbarg.util.UiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DayDetailFragmentModel {
    /**
     * Supplies the context, the lifecycle owner and the caller used to run the web request.
     */
    private WebServiceIFace serviceIFace;
    public DayDetailFragmentModel(WebServiceIFace context){
        this.serviceIFace = context;
    }

    /**
     * pos is passed unchanged to getDayInformation. Each call creates a fresh pair of LiveData
     * objects and a new observer.
     */
    public LiveData<Object> getDayDetail(CalenderItem calenderItem, String pos){
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<Object> result =  new MutableLiveData<>();
        // The request is started before observing. LiveData hands its latest value to an observer
        // when that observer becomes active, so a reply posted early is still parsed.
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getDayInformation(calenderItem,pos), response);
        response.observe(serviceIFace.getLifecycleOwner(), o -> {
            // The anonymous TypeToken subclass captures the generic List type so that Gson can
            // build DayInformationItem elements.
            Type LIST_TYPE = new TypeToken<List<DayInformationItem>>() {}.getType();
            ArrayList<DayInformationItem> dayInformationItems = new ArrayList<DayInformationItem>();
            try{
                // the last element holds the date titles of each calendar
                JSONObject dayJO = ((JSONArray)o).getJSONObject(((JSONArray)o).length() - 1);
                // Each title defaults to "" when the last element lacks that key, so items still
                // get a non-null date.
                String shamsiDate = "";
                if(dayJO != null && dayJO.has("shamsi")){
                    shamsiDate = dayJO.getString("shamsi");
                }

                String qamariDate = "";
                if(dayJO != null && dayJO.has("qamari")){
                    qamariDate = dayJO.getString("qamari");
                }

                String miladiDate = "";
                if(dayJO != null && dayJO.has("miladi")){
                    miladiDate = dayJO.getString("miladi");
                }

                // The first element maps calendar names to objects, each holding a "data" array of
                // entries.
                JSONObject jo= ((JSONArray)o).getJSONObject(0);
                // The instanceof check makes a calendar whose value is not an object skip its
                // block instead of throwing and losing the other calendars.
                if(jo.has("shamsi") && (jo.get("shamsi") instanceof JSONObject)) {
                    JSONObject shamsiJO = jo.getJSONObject("shamsi");
                    // Gson parses the whole data array, and the loop then reads the raw JSON at
                    // the same index i, so Gson's list and the JSON array must stay aligned in
                    // order and length.
                    List<DayInformationItem> shamsis =  new Gson().fromJson(shamsiJO.getJSONArray("data").toString(), LIST_TYPE);
                    for(int i = 0; i < shamsis.size(); i++){
                        // Only shamsi entries collect attachment types. Each type string is tested
                        // in the order video, audio, image, PDF, and the first match wins; any
                        // other string counts as a generic file.
                        JSONArray tempArray = shamsiJO.getJSONArray("data").getJSONObject(i).getJSONArray("atachment_types");
                        for(int j = 0;j < tempArray.length();j++){
                            String attType = tempArray.getString(j);
                            if(UiUtils.isVideo(attType)){
                                shamsis.get(i).getFileTypes().add(AttachmentItem.AttachmentType.video);
                            }else if(UiUtils.isAudio(attType)){
                                shamsis.get(i).getFileTypes().add(AttachmentItem.AttachmentType.audio);
                            }else if(UiUtils.isImage(attType)){
                                shamsis.get(i).getFileTypes().add(AttachmentItem.AttachmentType.image);
                            }else if(UiUtils.isPDF(attType)){
                                shamsis.get(i).getFileTypes().add(AttachmentItem.AttachmentType.pdf);
                            }else{
                                shamsis.get(i).getFileTypes().add(AttachmentItem.AttachmentType.file);
                            }
                        }
                        // tags.data is an array of tag groups. The first tag of group 0 becomes
                        // hoze and the first tag of group 1 becomes group. Groups after index 1
                        // are ignored, and an empty group leaves its field unset.
                        JSONArray tagsJa = shamsiJO.getJSONArray("data").getJSONObject(i).getJSONObject("tags").getJSONArray("data");
                        if(tagsJa.length() > 0) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(0).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                                shamsis.get(i).setHoze(tagsitem.get(0));
                        }
                        if(tagsJa.length() > 1) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(1).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                            shamsis.get(i).setGroup(tagsitem.get(0));
                        }
                        // Items from all calendars share one list, so the calendar type and date
                        // title are the only marks of where each item came from.
                        shamsis.get(i).setCalenderType(CalenderHelper.CalenderType.shamsi);

                        shamsis.get(i).setDayDate(shamsiDate);
                        dayInformationItems.add(shamsis.get(i));
                    }
                }
                // Same handling as the shamsi block but without attachment types; items are marked
                // ghamari and get the qamari title.
                if(jo.has("qamari") && (jo.get("qamari")instanceof JSONObject)){
                    JSONObject ghamariJO = jo.getJSONObject("qamari");
                    List<DayInformationItem> qamaris =  new Gson().fromJson(ghamariJO.getJSONArray("data").toString(), LIST_TYPE);
                    for(int i = 0; i < qamaris.size(); i++){
                        JSONArray tagsJa = ghamariJO.getJSONArray("data").getJSONObject(i).getJSONObject("tags").getJSONArray("data");
                        if(tagsJa.length() > 0) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(0).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                            qamaris.get(i).setHoze(tagsitem.get(0));
                        }
                        if(tagsJa.length() > 1) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(1).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                            qamaris.get(i).setGroup(tagsitem.get(0));
                        }
                        qamaris.get(i).setCalenderType(CalenderHelper.CalenderType.ghamari);
                        qamaris.get(i).setDayDate(qamariDate);
                        dayInformationItems.add(qamaris.get(i));
                    }
                }
                // Same handling for miladi entries, which are appended last, so the list order is
                // shamsi, then qamari, then miladi.
                if(jo.has("miladi") && (jo.get("miladi")instanceof JSONObject)){
                    JSONObject miladiJO = jo.getJSONObject("miladi");
                    List<DayInformationItem> miladis =  new Gson().fromJson(miladiJO.getJSONArray("data").toString(), LIST_TYPE);
                    for(int i = 0; i < miladis.size(); i++){
                        JSONArray tagsJa = miladiJO.getJSONArray("data").getJSONObject(i).getJSONObject("tags").getJSONArray("data");
                        if(tagsJa.length() > 0) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(0).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                            miladis.get(i).setHoze(tagsitem.get(0));
                        }
                        if(tagsJa.length() > 1) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(1).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                            miladis.get(i).setGroup(tagsitem.get(0));
                        }
                        miladis.get(i).setCalenderType(CalenderHelper.CalenderType.miladi);
                        miladis.get(i).setDayDate(miladiDate);
                        dayInformationItems.add(miladis.get(i));
                    }
                }
            }catch (Exception e){
            }
            // Reached on success and after a swallowed exception alike. A reply that is not a
            // JSONArray fails its cast at once, and an empty list is posted.
            result.postValue(dayInformationItems);

        });

        // Returned at once and stays empty until the observer posts the parsed list.
        return result;
    }
}
