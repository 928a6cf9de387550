/*
 * Each call starts a web request through WebServiceCaller into a private raw LiveData. It observes
 * that LiveData with the owner's lifecycle owner and turns each reply into the typed LiveData it
 * returns. Callers only see the typed result and must observe it to get anything.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.model.CommentItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Lists and sends the comments of an item of any type. The detail models extend it.
 */
public class CommentModel {

    protected WebServiceIFace serviceIFace;

    public CommentModel(WebServiceIFace serviceIFace) {
        this.serviceIFace = serviceIFace;
    }

    public LiveData<ArrayList<CommentItem>> getComments(String id, ExtraItemType extraItemType) {
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<ArrayList<CommentItem>> data = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getAllComment(id, extraItemType), response);
        response.observe(serviceIFace.getLifecycleOwner(), result -> {
            ArrayList<CommentItem> commentItems = new ArrayList<>();
            try {
                // The reply is cast to a JSONArray and parsed by Gson into CommentItem objects.
                // Any failure, such as a reply that is not an array, leaves the list empty, so
                // observers get an empty list rather than nothing.
                commentItems = new Gson().fromJson(((JSONArray) result).toString(), new TypeToken<List<CommentItem>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            data.postValue(commentItems);
        });
        return data;
    }

    public LiveData<Boolean> sendComments(String id, String desc, int rating, ExtraItemType extraItemType) {
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).sendComment(id, desc, rating, extraItemType), response);
        // Each value the call posts is reported as true, whatever its content; this method never
        // posts false.
        response.observe(serviceIFace.getLifecycleOwner(), result -> data.postValue(true));
        return data;
    }
}
