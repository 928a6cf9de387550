/*
 * Requests the first-page sections for an id and turns the JSON array the web service returns into
 * PodcastFirstPageItem rows. Each row carries the ChannelData parsed from its "podcasts" array.
 * The raw response arrives through an untyped LiveData that is observed on the lifecycle owner of
 * serviceIFace. The parsed rows are posted to a second LiveData, which is returned at once and
 * filled later. Each call builds its own pair of LiveData and its own observer.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.model.CategoryItem;
import ir.elviro.rozbarg.model.ChannelData;
import ir.elviro.rozbarg.model.ListItem;
import ir.elviro.rozbarg.model.ListItemType;
import ir.elviro.rozbarg.model.PodcastFirstPageItem;
import ir.elviro.rozbarg.model.TagItem;
import ir.elviro.rozbarg.model.UserItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafirFragmentModel {

    private WebServiceIFace serviceIFace;

    public SafirFragmentModel(WebServiceIFace serviceIFace) {

        this.serviceIFace = serviceIFace;
    }

    public LiveData<List<PodcastFirstPageItem>> getAllChannelsFromID(int id) {
        // Untyped because it receives whatever WebServiceCaller posts, and the observer casts it.
        final MutableLiveData response = new MutableLiveData<>();
        final MutableLiveData<List<PodcastFirstPageItem>> result = new MutableLiveData<>();

        // The request starts before observe is registered. A value set earlier is still delivered,
        // because LiveData hands its latest value to a new observer once the owner is active.
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getPodcastFirstPage(id), response);

        response.observe(serviceIFace.getLifecycleOwner(), object -> {

            List<PodcastFirstPageItem> rows = new ArrayList<>();
            // Only id 0 is parsed. Any other id posts an empty list.
            if (id == 0) {
                try {
                    // This date-aware Gson maps only the row itself. The nested category,
                    // attachments, tags and user use a plain new Gson().
                    GsonBuilder builder = new GsonBuilder();
                    builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    Gson gson = builder.create();

                    // If the response is not a JSONArray, the cast throws and the outer catch
                    // posts whatever rows were built, here none.
                    JSONArray firstPageObject = (JSONArray) object;
                    for (int i = 0; i < firstPageObject.length(); i++) {
                        ArrayList<ChannelData> channelDataList = new ArrayList<>();
                        JSONObject firstPageItem = firstPageObject.getJSONObject(i);
                        try {
                            // A row without a "podcasts" key throws at once, so it gets an empty
                            // channel list but is still added.
                            for (int j = 0; j < firstPageObject.getJSONObject(i).getJSONArray("podcasts").length(); j++) {
                                ChannelData channelData = new ChannelData();

                                JSONObject channelDataItem = firstPageObject.getJSONObject(i).getJSONArray("podcasts").getJSONObject(j);
                                channelData.setId(channelDataItem.getString("id"));
                                channelData.setTitle(channelDataItem.getString("title"));
                                channelData.setDesc(channelDataItem.getString("description"));
                                channelData.setCreator(channelDataItem.getString("admin"));
                                channelData.setDuration(channelDataItem.getString("duration"));
                                channelData.setCreate_date(channelDataItem.getString("create_date"));
                                channelData.setMonasebat("");
                                channelData.setViewCount(channelDataItem.getString("view_count"));
                                channelData.setImg(channelDataItem.getString("thumb"));
                                channelData.setColor(channelDataItem.getString("color"));
                                channelData.setTimestamp(channelDataItem.getInt("timestamp"));

                                // Every podcast must have "parent", "attachments.data" and
                                // "tags.data". A missing one throws and stops the rest of this
                                // row's podcasts.
                                CategoryItem categoryItem = new Gson().fromJson(channelDataItem.getJSONObject("parent").toString(), CategoryItem.class);

                                Type attachmentListType = new TypeToken<List<AttachmentItem>>() {
                                }.getType();
                                ArrayList<AttachmentItem> attachmentItemList = new Gson().fromJson(channelDataItem.getJSONObject("attachments").getJSONArray("data").toString(), attachmentListType);
                                channelData.setCategoryItem(categoryItem);
                                channelData.setAtachments(attachmentItemList);


                                JSONArray tagsObj = channelDataItem.getJSONObject("tags").getJSONArray("data");

                                // Each tag group becomes one ListItem of type Tag, named by its
                                // "title", with its nested "data" mapped to TagItems.
                                for (int k = 0; k < tagsObj.length(); k++) {
                                    ListItem<TagItem> tagListItem = new ListItem<>();
                                    tagListItem.setType(ListItemType.Tag);
                                    tagListItem.setName(tagsObj.getJSONObject(k).getString("title"));
                                    Type tagListType = new TypeToken<List<TagItem>>() {
                                    }.getType();
                                    ArrayList<TagItem> tagItems = new Gson().fromJson(tagsObj.getJSONObject(k).getJSONArray("data").toString(), tagListType);

                                    tagListItem.setItems(tagItems);
                                    channelData.addTag(tagListItem);
                                }
                                // "user" is the only optional key, so its absence leaves the user
                                // unset and does not throw.
                                if (channelDataItem.has("user")) {


                                    UserItem userItem = new Gson().fromJson(channelDataItem.get("user").toString(), UserItem.class);
                                    channelData.setUser(userItem);

                                }


                                // Podcasts with no attachments are dropped. For example, with 3
                                // rows where the second row's third podcast lacks "thumb", row 2
                                // keeps the earlier podcasts that had attachments and all 3 rows
                                // are posted.
                                if (channelData.getAtachments().size() > 0)
                                    channelDataList.add(channelData);
                            }
                        } catch (JSONException e) {
                            // a malformed podcast ends this row's podcast list, the row itself is still added
                            e.printStackTrace();
                        }


                        // The raw podcasts array is removed before Gson maps the row, so the row's
                        // channel data comes only from the list built above.
                        if (firstPageItem.has("podcasts")) {
                            firstPageItem.remove("podcasts");
                        }
                        PodcastFirstPageItem row = gson.fromJson(firstPageItem.toString(), PodcastFirstPageItem.class);
                        row.setChannelData(channelDataList);

                        rows.add(row);
                    }
                } catch (Exception e) {
                    // A failure at row level, such as a bad cast or a row that is not an object,
                    // ends the loop, and the rows parsed so far are still posted.
                    e.printStackTrace();
                }
            }


            // Reached on every response, so observers always get a list, possibly empty and never
            // null.
            result.postValue(rows);
        });

        return result;
    }
}
