/*
 * Loads the full item list for one koshk id. The web call writes its raw response into a LiveData,
 * and an observer tied to the interface's lifecycle owner parses it with Gson into ParvandehItem
 * objects. The parsed list is then posted into the returned LiveData.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;

import java.util.ArrayList;
import java.util.List;

public class KoshkMoreChannelActivityModel {
    private WebServiceIFace serviceIFace;

    public KoshkMoreChannelActivityModel(WebServiceIFace iFace) {
        serviceIFace = iFace;

    }

    public LiveData<ArrayList<ParvandehItem>> getAllChannelsFromID(String ID) {
        MutableLiveData<Object> objectMutableLiveData = new MutableLiveData<>();
        MutableLiveData<ArrayList<ParvandehItem>> finalLiveData = new MutableLiveData<>();


        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getKoshkMoreItem(ID), objectMutableLiveData);

        objectMutableLiveData.observe(serviceIFace.getLifecycleOwner(), categoryItems -> {

            ArrayList<ParvandehItem> items = new ArrayList<>();
            try {

                Gson gson = new GsonBuilder().setDateFormat ("yyyy-MM-dd HH:mm:ss").create();
                // The response's toString form must be a JSON array of items. If parsing throws,
                // the empty list created above is posted instead, so observers still get a value
                // once the raw response arrives.
                items = gson.fromJson(categoryItems.toString(), new TypeToken<List<ParvandehItem>>(){}.getType());

            } catch (Exception e) {
                e.printStackTrace();
            }

            finalLiveData.postValue(items);
        });

        return finalLiveData;
    }
}
