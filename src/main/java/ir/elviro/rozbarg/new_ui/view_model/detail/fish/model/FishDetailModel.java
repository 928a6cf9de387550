/*
 * Loads the detail of one subject and turns the answer into a SubjectModel delivered through
 * LiveData. Each request builds a response LiveData and gives it to WebServiceCaller along with a
 * WebService call. It observes that response with the lifecycle owner of the WebServiceIFace
 * passed at construction. The observer then posts the converted value to a second LiveData, which
 * was already returned to the caller. The serviceIFace field used here comes from CommentModel.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.fish.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.model.CategoryItem;
import ir.elviro.rozbarg.model.ListItem;
import ir.elviro.rozbarg.model.ListItemType;
import ir.elviro.rozbarg.model.ResourcesItem;
import ir.elviro.rozbarg.model.SubjectModel;
import ir.elviro.rozbarg.model.TagItem;
import ir.elviro.rozbarg.model.UserItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.new_ui.view_model.detail.common.CommentModel;
import ir.elviro.rozbarg.util.CalenderHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FishDetailModel extends CommentModel {


    public FishDetailModel(WebServiceIFace serviceIFace) {
        super(serviceIFace);
    }


    /**
     * Sends the Fav through WebService.sendFav and observes the answer under the interface's
     * lifecycle owner. The LiveData returned here is a separate object from that answer.
     */
    public LiveData<Object> changeFav(Fav fav) {
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<Object> data = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).sendFav(fav), response);
        response.observe(serviceIFace.getLifecycleOwner(), result -> {

        });
        return data;
    }

    /**
     * Returns before the request ends. The SubjectModel is posted later with postValue, so
     * observers get it on the main thread and only while their lifecycle is active.
     */
    public LiveData<SubjectModel> getFishDetail(String subjectID) {
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<SubjectModel> data = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getSubjectDetail(subjectID), response);
        response.observe(serviceIFace.getLifecycleOwner(), result -> {
            try {
                // The cast and every getString, getJSONObject and get call below throw when the
                // answer is not an array, is empty or lacks a key, and the catch then posts null.
                // Only the first array element is read.
                JSONArray jsonArray = (JSONArray) result;
                SubjectModel subjectModel = new SubjectModel();

                JSONObject jsonObject = jsonArray.getJSONObject(0);
                subjectModel.setId(jsonObject.getString("id"));
                subjectModel.setTitle(jsonObject.getString("title"));
                subjectModel.setDesc(jsonObject.getString("description"));
                subjectModel.setMonasebat(jsonObject.getString("monasebat"));
                subjectModel.setTumb(jsonObject.getString("thumb"));
                subjectModel.setViewCount(jsonObject.getString("view_count"));
                // Here "parent", "attachments", "resources", "tags" and "user" are all required,
                // unlike in KoshkDetailModel, which checks each with has() first.
                subjectModel.setCategoryItem(new Gson().fromJson(jsonObject.getJSONObject("parent").toString(), CategoryItem.class));
                // The anonymous TypeToken subclass keeps the generic List<AttachmentItem> type at
                // runtime, so Gson can build typed elements.
                Type listType = new TypeToken<List<AttachmentItem>>() {
                }.getType();
                subjectModel.setAtachments(new Gson().fromJson(jsonObject.getJSONObject("attachments").getJSONArray("data").toString(), listType));
                subjectModel.setTitles(jsonObject.getJSONObject("titles").getJSONArray("data"));
                subjectModel.setResources(new Gson().fromJson(jsonObject.getJSONObject("resources").getJSONArray("data").toString(), new TypeToken<List<ResourcesItem>>() {
                }.getType()));

                // Each tag group becomes one ListItem of type Tag, named by its "title" and
                // holding its own "data" array as TagItems. An empty "data" array adds no group.
                JSONArray tags = jsonObject.getJSONObject("tags").getJSONArray("data");
                for (int i = 0; i < tags.length(); i++) {
                    ListItem<TagItem> tagItem = new ListItem<>();
                    tagItem.setType(ListItemType.Tag);
                    tagItem.setName(tags.getJSONObject(i).getString("title"));
                    tagItem.setItems(new Gson().fromJson(tags.getJSONObject(i).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                    }.getType()));
                    subjectModel.addTag(tagItem);
                }
                // Line breaks in each title description become HTML breaks. The \r\n alternative
                // is tried before a lone \r or \n, so "a\r\nb" turns into "a<br>b" with one break.
                for (int i = 0; i < subjectModel.getTitles().size(); i++) {
                    subjectModel.getTitles().get(i).setDesc(subjectModel.getTitles().get(i).getDesc().replaceAll("(\\r\\n|\\r|\\n|\\n\\r)", "<br>"));
                }
                subjectModel.setUser(new Gson().fromJson(jsonObject.get("user").toString(), UserItem.class));
                // Only the first day entry's type counts: 1 gives shamsi, 2 gives ghamari, and any
                // other value gives miladi. Without a "days.data" entry the calendar type is left
                // unset here.
                if (jsonObject.has("days") && jsonObject.getJSONObject("days").has("data") && jsonObject.getJSONObject("days").getJSONArray("data").length() > 0) {
                    int type = jsonObject.getJSONObject("days").getJSONArray("data").getJSONObject(0).getInt("type");
                    subjectModel.setCalenderType(type == 1 ? CalenderHelper.CalenderType.shamsi : type == 2 ? CalenderHelper.CalenderType.ghamari : CalenderHelper.CalenderType.miladi);
                }
                // Keeps the whole first element as text alongside the parsed fields.
                subjectModel.setJsonData(jsonObject.toString());
                data.postValue(subjectModel);
            } catch (Exception e) {
                // Observers must handle null, which stands for any failed parse.
                data.postValue(null);
            }

        });
        return data;

    }
}
