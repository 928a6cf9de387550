/*
 * Fetches the live items from the web service and turns the raw JSON reply into LivesItem objects
 * with their link entries. getAllLiveItem hands the request to WebServiceCaller, which delivers
 * its reply into a private MutableLiveData. An observer bound to the interface's lifecycle owner
 * parses that reply and posts the finished list to the LiveData it returned. That returned
 * LiveData holds no value until the observer posts, so callers must observe it rather than read it
 * at once.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.elviro.rozbarg.database.model.LiveLinksItem;
import ir.elviro.rozbarg.database.model.LivesItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NaghareFragmentModel {

    /**
     * Supplies both the Context for the web request and the lifecycle owner that scopes the
     * observer below.
     */
    private WebServiceIFace serviceIFace;

    public NaghareFragmentModel(WebServiceIFace serviceIFace) {
        this.serviceIFace = serviceIFace;
    }




    public LiveData<List<LivesItem>> getAllLiveItem() {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        MutableLiveData<List<LivesItem>> items = new MutableLiveData<>();

        // The reply lands in liveData typed as Object; the observer casts it to JSONArray.
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getLives(), liveData);

        liveData.observe(serviceIFace.getLifecycleOwner(), it -> {
            List<LivesItem> livesItemList = new ArrayList<>();
            try {

                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create();
                // If the value is not a JSONArray, the cast throws, and the outer catch still lets
                // an empty list be posted.
                JSONArray jsonArray=(JSONArray) it;
                for (int i=0; i< jsonArray.length(); i++){
                    try {

                        // Empty subject, sponsor and producer strings are removed so Gson leaves
                        // those LivesItem fields at their defaults. If any of the three keys is
                        // absent, get throws and the inner catch drops the whole entry.
                        if (jsonArray.getJSONObject(i).get("subject").toString().length() < 1)
                            jsonArray.getJSONObject(i).remove("subject");
                        if (jsonArray.getJSONObject(i).get("sponsor").toString().length() < 1)
                            jsonArray.getJSONObject(i).remove("sponsor");
                        if (jsonArray.getJSONObject(i).get("producer").toString().length() < 1)
                            jsonArray.getJSONObject(i).remove("producer");

                        LivesItem livesItem = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), LivesItem.class);

                        // Links sit under links.data. Each element must have type.title,
                        // type.thumb and link, or the exception drops the entire live item, not
                        // just that link.
                        JSONObject entry = jsonArray.getJSONObject(i);
                        if (entry.has("links")) {
                            if (entry.getJSONObject("links").has("data")) {
                                JSONArray links = entry.getJSONObject("links").getJSONArray("data");
                                for (int x = 0; x < links.length(); x++) {
                                    LiveLinksItem linkItem = new LiveLinksItem();
                                    linkItem.setTitle(links.getJSONObject(x).getJSONObject("type").getString("title"));
                                    linkItem.setIcon(links.getJSONObject(x).getJSONObject("type").getString("thumb"));
                                    linkItem.setLink(links.getJSONObject(x).getString("link"));
                                    livesItem.getLinksItems().add(linkItem);
                                }
                            }
                        }

                        // Only entries parsed without an exception are kept. For example, a
                        // three-entry array whose second entry lacks "sponsor" yields a two-item
                        // list.
                        livesItemList.add(livesItem);
                    }catch (Exception ex){}
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after a failure as well, so each reply produces a posted list, which may be
            // empty.
            items.postValue(livesItemList);
        });

        return items;
    }

}
