/*
 * Loads a KoshkItem's detail, lists and sends its comments, and sends favourites, each through
 * WebServiceCaller. Every method makes a fresh response LiveData and passes it with a WebService
 * call. It observes that response under the WebServiceIFace's lifecycle owner and posts the
 * converted value to a second LiveData that it returns at once. Comment calls pass
 * ExtraItemType.Koshk to the WebService.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.koshk.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.model.CategoryItem;
import ir.elviro.rozbarg.model.CommentItem;
import ir.elviro.rozbarg.model.KoshkItem;
import ir.elviro.rozbarg.model.ListItem;
import ir.elviro.rozbarg.model.ListItemType;
import ir.elviro.rozbarg.model.ResourcesItem;
import ir.elviro.rozbarg.model.TagItem;
import ir.elviro.rozbarg.model.UserItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.new_ui.view_model.detail.common.CommentModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KoshkDetailModel extends CommentModel {


    public KoshkDetailModel(WebServiceIFace serviceIFace) {
        super(serviceIFace);
    }


    /**
     * Sends the Fav with WebService.sendFav and observes the answer under the interface's
     * lifecycle owner.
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
     * Always posts a list. When the answer is not a JSONArray or Gson fails, the stack trace is
     * printed and the empty list made beforehand is posted, so an empty list covers both no
     * comments and a failed parse.
     */
    public LiveData<ArrayList<CommentItem>> getComments(String subjectID) {
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<ArrayList<CommentItem>> data = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getAllComment(subjectID, ExtraItemType.Koshk), response);
        response.observe(serviceIFace.getLifecycleOwner(), result -> {
            Type listType = new TypeToken<List<CommentItem>>() {
            }.getType();
            ArrayList<CommentItem> commentItems = new ArrayList<>();
            try {
                JSONArray jsonArray = (JSONArray) result;
                Gson gson = new Gson();
                // Gson builds an ArrayList for a List type token, which is what lets its result go
                // into this ArrayList variable.
                commentItems = gson.fromJson(jsonArray.toString(), listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            data.postValue(commentItems);

        });
        return data;
    }

    /**
     * Any value delivered to the response posts true; the answer itself is not read. desc and
     * rating go to WebService.sendComment unchanged.
     */
    public LiveData<Boolean> sendComments(String subjectID, String desc, int rating) {
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).sendComment(subjectID, desc, rating, ExtraItemType.Koshk), response);
        response.observe(serviceIFace.getLifecycleOwner(), result -> data.postValue(true));
        return data;
    }

    /**
     * Parses the first element of the array answer into a KoshkItem. Only "id", "title",
     * "description", "thumb", "view_count" and "titles" are required; a missing one, an empty
     * array or a non-array answer posts null. "parent", "attachments", "resources", "tags" and
     * "user" are read only when present, otherwise the matching field is left unset.
     */
    public LiveData<KoshkItem> getKoshkDetail(String subjectID) {
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<KoshkItem> data = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getKoshkDetail(subjectID), response);
        response.observe(serviceIFace.getLifecycleOwner(), result -> {
            try {
                JSONArray jsonArray = (JSONArray) result;
                KoshkItem subjectModel = new KoshkItem();

                JSONObject jsonObject = jsonArray.getJSONObject(0);
                subjectModel.setId(jsonObject.getString("id"));
                subjectModel.setTitle(jsonObject.getString("title"));
                subjectModel.setDesc(jsonObject.getString("description"));
                subjectModel.setTumb(jsonObject.getString("thumb"));
                subjectModel.setViewCount(jsonObject.getString("view_count"));
                if (jsonObject.has("parent")) {
                    subjectModel.setCategoryItem(new Gson().fromJson(jsonObject.getJSONObject("parent").toString(), CategoryItem.class));
                }
                Type listType = new TypeToken<List<AttachmentItem>>() {
                }.getType();
                if (jsonObject.has("attachments")) {
                    subjectModel.setAtachments(new Gson().fromJson(jsonObject.getJSONObject("attachments").getJSONArray("data").toString(), listType));
                }
                subjectModel.setTitles(jsonObject.getJSONObject("titles").getJSONArray("data"));
                if (jsonObject.has("resources")) {
                    subjectModel.setResources(new Gson().fromJson(jsonObject.getJSONObject("resources").getJSONArray("data").toString(), new TypeToken<List<ResourcesItem>>() {
                    }.getType()));
                }
                if (jsonObject.has("tags")) {

                    // When "tags" exists its "data" array is required, and so is each group's own
                    // "data" array. A group without "title" or "data" sends the whole parse to the
                    // catch.
                    JSONArray tags = jsonObject.getJSONObject("tags").getJSONArray("data");
                    for (int i = 0; i < tags.length(); i++) {
                        ListItem<TagItem> tagItem = new ListItem<>();
                        tagItem.setType(ListItemType.Tag);
                        tagItem.setName(tags.getJSONObject(i).getString("title"));
                        tagItem.setItems(new Gson().fromJson(tags.getJSONObject(i).getJSONArray("data").toString(), new TypeToken<List<TagItem>>() {
                        }.getType()));
                        subjectModel.addTag(tagItem);
                    }
                }
                // Runs after the titles are set, turning each description's line breaks into <br>.
                // If getDesc() returns null, replaceAll throws and the catch posts null.
                for (int i = 0; i < subjectModel.getTitles().size(); i++) {
                    subjectModel.getTitles().get(i).setDesc(subjectModel.getTitles().get(i).getDesc().replaceAll("(\\r\\n|\\r|\\n|\\n\\r)", "<br>"));
                }
                if (jsonObject.has("user")) {
                    subjectModel.setUser(new Gson().fromJson(jsonObject.get("user").toString(), UserItem.class));
                }
                if (jsonObject.has("days") && jsonObject.getJSONObject("days").has("data") && jsonObject.getJSONObject("days").getJSONArray("data").length() > 0) {
                    int type = jsonObject.getJSONObject("days").getJSONArray("data").getJSONObject(0).getInt("type");
                }
                data.postValue(subjectModel);
            } catch (Exception e) {
                // Null stands for any failed parse.
                data.postValue(null);
            }

        });
        return data;
    }
}
