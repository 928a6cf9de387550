/*
 * Requests all channels of a category id and maps the response's text to ChannelItems with Gson.
 * The list is posted to a LiveData that is returned at once, and each call registers its own
 * observer on the lifecycle owner of serviceIFace.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.model.ChannelItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SafirMoreChannelActivityModel {

    private WebServiceIFace serviceIFace;

    public SafirMoreChannelActivityModel(WebServiceIFace serviceIFace) {

        this.serviceIFace = serviceIFace;
    }


    public LiveData<ArrayList<ChannelItem>> getAllChannelsFromID(String categoryItemId) {
        final MutableLiveData response = new MutableLiveData<>();
        final MutableLiveData<ArrayList<ChannelItem>> channels = new MutableLiveData<>();

        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getAllCategoryChannel(categoryItemId), response);
        response.observe(serviceIFace.getLifecycleOwner(), object -> {
            Type listType = new TypeToken<List<ChannelItem>>() {
            }.getType();
            // This parses the response's toString(). An empty JSON array gives an empty list, the
            // literal null gives null, and text that is not a JSON array makes fromJson throw, so
            // nothing is posted.
            ArrayList<ChannelItem> list = new Gson().fromJson(object.toString(), listType);

            channels.postValue(list);
        });

        return channels;
    }
}
