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

/**
 * Fetches one day's information and flattens the per-calendar lists from the response into a
 * single list of DayInformationItem.
 */
public class DayDetailFragmentModel {
    private WebServiceIFace serviceIFace;
    public DayDetailFragmentModel(WebServiceIFace context){
        this.serviceIFace = context;
    }

    /**
     * Each call sends a new request and adds a new observer tied to the service's lifecycle owner.
     * The returned LiveData always receives an ArrayList. If parsing stops part way, that list
     * holds only the items added before the failure, or none.
     */
    public LiveData<Object> getDayDetail(CalenderItem calenderItem, String pos){
        MutableLiveData<Object> M = new MutableLiveData<>();
        MutableLiveData<Object> ObjectMediatorLiveData =  new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getDayInformation(calenderItem,pos), M);
        // The response is cast to JSONArray. Any other type throws, is caught below, and an empty
        // list is posted.
        M.observe(serviceIFace.getLifecycleOwner(), o -> {
            Type LIST_TYPE = new TypeToken<List<DayInformationItem>>() {}.getType();
            ArrayList<DayInformationItem> DayInformationItems = new ArrayList<DayInformationItem>();
            try{
                // the last element holds the date titles of each calendar
                JSONObject dayJO = ((JSONArray)o).getJSONObject(((JSONArray)o).length() - 1);
                // Each date title defaults to "" when its key is missing. With a one-element
                // array, the last element and element 0 are the same object.
                String shanasname = "";
                if(dayJO != null && dayJO.has("shamsi")){
                    shanasname = dayJO.getString("shamsi");
                }

                String ghname = "";
                if(dayJO != null && dayJO.has("qamari")){
                    ghname = dayJO.getString("qamari");
                }

                String minasname = "";
                if(dayJO != null && dayJO.has("miladi")){
                    minasname = dayJO.getString("miladi");
                }

                // Element 0 holds the lists keyed "shamsi", "qamari" and "miladi". A key whose
                // value is not a JSONObject is skipped. Items are appended in shamsi, qamari,
                // miladi order, and that order reaches the fragment.
                JSONObject jo= ((JSONArray)o).getJSONObject(0);
                if(jo.has("shamsi") && (jo.get("shamsi") instanceof JSONObject)) {
                    JSONObject shanasJO = jo.getJSONObject("shamsi");
                    // Gson builds the items from the same "data" array that is re-read by index
                    // below, so index i refers to the same entry in both.
                    List<DayInformationItem> shanas =  new Gson().fromJson(shanasJO.getJSONArray("data").toString(), LIST_TYPE);
                    for(int i = 0; i < shanas.size(); i++){
                        // Only shamsi items get file types. Checks run in order, so the first
                        // matching predicate wins, and an unmatched type counts as file.
                        JSONArray tempArray = shanasJO.getJSONArray("data").getJSONObject(i).getJSONArray("atachment_types");
                        for(int j = 0;j < tempArray.length();j++){
                            String attType = tempArray.getString(j);
                            if(UiUtils.isVideo(attType)){
                                shanas.get(i).getFileTypes().add(AttachmentItem.AttachmentType.video);
                            }else if(UiUtils.isAudio(attType)){
                                shanas.get(i).getFileTypes().add(AttachmentItem.AttachmentType.audio);
                            }else if(UiUtils.isImage(attType)){
                                shanas.get(i).getFileTypes().add(AttachmentItem.AttachmentType.image);
                            }else if(UiUtils.isPDF(attType)){
                                shanas.get(i).getFileTypes().add(AttachmentItem.AttachmentType.pdf);
                            }else{
                                shanas.get(i).getFileTypes().add(AttachmentItem.AttachmentType.file);
                            }
                        }
                        // Tag entries are positional. The first tag of entry 0 goes to setHoze and
                        // the first tag of entry 1 goes to setGroup; further tags and entries are
                        // ignored. A missing "tags" or "data" key throws, which ends parsing for
                        // this and all later items.
                        JSONArray tagsJa = shanasJO.getJSONArray("data").getJSONObject(i).getJSONObject("tags").getJSONArray("data");
                        if(tagsJa.length() > 0) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(0).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                                shanas.get(i).setHoze(tagsitem.get(0));
                        }
                        if(tagsJa.length() > 1) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(1).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                            shanas.get(i).setGroup(tagsitem.get(0));
                        }
                        // Every item in this block gets the same calendar type and the same date
                        // title read from the last element.
                        shanas.get(i).setCalenderType(CalenderHelper.CalenderType.shamsi);

                        shanas.get(i).setDayDate(shanasname);
                        DayInformationItems.add(shanas.get(i));
                    }
                }
                // Same tag handling as the shamsi block, but without attachment types.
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
                        qamaris.get(i).setDayDate(ghname);
                        DayInformationItems.add(qamaris.get(i));
                    }
                }
                if(jo.has("miladi") && (jo.get("miladi")instanceof JSONObject)){
                    JSONObject minasJO = jo.getJSONObject("miladi");
                    List<DayInformationItem> minass =  new Gson().fromJson(minasJO.getJSONArray("data").toString(), LIST_TYPE);
                    for(int i = 0; i < minass.size(); i++){
                        JSONArray tagsJa = minasJO.getJSONArray("data").getJSONObject(i).getJSONObject("tags").getJSONArray("data");
                        if(tagsJa.length() > 0) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(0).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                            minass.get(i).setHoze(tagsitem.get(0));
                        }
                        if(tagsJa.length() > 1) {
                            List<TagItem> tagsitem = new Gson().fromJson(tagsJa.getJSONObject(1).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                            }.getType());
                            if(tagsitem.size() > 0)
                            minass.get(i).setGroup(tagsitem.get(0));
                        }
                        minass.get(i).setCalenderType(CalenderHelper.CalenderType.miladi);
                        minass.get(i).setDayDate(minasname);
                        DayInformationItems.add(minass.get(i));
                    }
                }
            }catch (Exception e){
            }
            // Runs outside the try, so a list is posted even after an exception.
            ObjectMediatorLiveData.postValue(DayInformationItems);

        });

        return ObjectMediatorLiveData;
    }
}
