/*
 * Fetches one page of news for a given type and turns the raw service response into a list of
 * NewsItem objects. The web call writes into a private LiveData. An observer bound to the
 * interface's lifecycle owner parses that response with Gson and posts the result to the returned
 * LiveData.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.util.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NewsActivityModel {

    WebServiceIFace serviceIFace;

    public NewsActivityModel(WebServiceIFace serviceIFace) {
        this.serviceIFace = serviceIFace;
    }

    /**
     * Must be called on the main thread, as LiveData.observe requires it; each call starts a new
     * request and returns a new LiveData.
     */
    public LiveData<List<NewsItem>> getNews(NewsItemType itemType, int page) {

        MutableLiveData<Object> serviceData = new MutableLiveData<>();
        MutableLiveData<List<NewsItem>> newsData = new MutableLiveData<>();

        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getAllNews(itemType, page), serviceData);

        serviceData.observe(serviceIFace.getLifecycleOwner(), response -> {

            List<NewsItem> newsItems = new ArrayList<>();
            try {
                JSONArray jSonArr = (JSONArray) response;
                // The anonymous TypeToken subclass keeps the generic List<NewsItem> type that
                // erasure would otherwise lose, so Gson builds NewsItem elements.
                Type listType = new TypeToken<List<NewsItem>>() {
                }.getType();
                newsItems = GsonBuilder.getInstance().fromJson(jSonArr.toString(), listType);
            } catch (Exception e) {
                // an unreadable response yields an empty list
            }
            // A value is posted in every case, so a failed request still reaches the observer as
            // an empty list rather than leaving it waiting.
            newsData.postValue(newsItems);
        });

        return newsData;
    }
}
