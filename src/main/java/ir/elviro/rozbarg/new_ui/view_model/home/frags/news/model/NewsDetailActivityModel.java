/*
 * Loads a single news item by id. The web call fills a private LiveData whose observer, bound to
 * the interface's lifecycle owner, takes the first object of the JSON array response, maps it with
 * Gson, and posts it to the returned LiveData.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.util.GsonBuilder;

import org.json.JSONArray;

public class NewsDetailActivityModel {

    WebServiceIFace serviceIFace;

    public NewsDetailActivityModel(WebServiceIFace serviceIFace) {
        this.serviceIFace = serviceIFace;
    }

    public LiveData<NewsItem> getNews(String id) {

        MutableLiveData<Object> serviceData = new MutableLiveData<>();
        MutableLiveData<NewsItem> newsData = new MutableLiveData<>();

        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getNews(id), serviceData);

        serviceData.observe(serviceIFace.getLifecycleOwner(), response -> {

            NewsItem newsItem;
            try {
                JSONArray jSonArr = (JSONArray) response;
                // Only element 0 is read and any further elements are ignored; an empty array
                // throws into the catch below.
                newsItem = GsonBuilder.getInstance().fromJson(jSonArr.getJSONObject(0).toString(), NewsItem.class);

                newsData.postValue(newsItem);
            } catch (Exception e) {
                // Observers receive null for a non-array response, an empty array or a mapping
                // failure, so they must handle null.
                newsData.postValue(null);

            }
        });

        return newsData;
    }
}
